/*
 * Tests the password lock, which saves a six-digit password in shared preferences and uses a
 * security question to recover it. The first test sets the password with a confirmation step,
 * including a mismatch. It then answers the question screen, verifies the password, fails a check
 * with a wrong one, and uses the forget link to reset it, which opens the private album. Each
 * successful entry opens AlbumActivity in private mode and finishes the lock screen. The second
 * test cancels the question step and shows that the forget link is then hidden.
 */
package com.prilania.base.ui.mime.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lhzpst.adystp.R;
import com.prilania.base.ui.mime.album.AlbumActivity;
import com.tuo.customview.VerificationCodeView;
import com.viterbi.common.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordLockTest {
    private static void type(Activity activity, String digits) {
        VerificationCodeView input = activity.findViewById(R.id.password_input);
        // The digits are appended one at a time so the code view reacts to each character, the
        // same way it does when a user types.
        for (char digit : digits.toCharArray()) input.getEditText().append(String.valueOf(digit));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertOpensPrivateAlbum(Activity activity) {
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        assertTrue(album.getBooleanExtra(AlbumActivity.EXTRA_IS_PRIVATE, false));
        assertTrue(activity.isFinishing());
    }

    /** Answers the question screen that activity started for a result, and hands its result back. */
    private static void answerQuestion(Activity activity, Integer pick, String answer) {
        // getNextStartedActivityForResult removes the request from the queue, so each request can
        // be answered only once.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        QuestionSetActivity question = Robolectric.buildActivity(QuestionSetActivity.class, request.intent).setup().get();
        // When pick is null the screen's existing question is kept, as it is when an answer is
        // checked against a saved question.
        if (pick != null) {
            question.findViewById(R.id.tv_question).performClick();
            // pick is the index of the item chosen in the question list dialog.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(pick);
        }
        ((TextView) question.findViewById(R.id.edit_text)).setText(answer);
        question.findViewById(R.id.btn_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(question).getResultCode());
        // The result is sent back for the original request intent, so the lock screen's result
        // handler runs as if the question screen had finished.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void setVerifyAndResetThePassword() {
        PasswordInputActivity first = Robolectric.setupActivity(PasswordInputActivity.class);
        assertEquals("设置密码", text(first, R.id.tv_title));
        type(first, "123456");
        assertEquals("请再次输入密码", text(first, R.id.tv_tips));
        // The mismatch toast keeps the first entry, so entering 123456 once more completes the
        // confirmation and saves the password.
        type(first, "654321");
        assertEquals("两次输入密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        type(first, "123456");
        assertEquals("123456", SharedPreferencesUtil.getString(RuntimeEnvironment.getApplication(),
                PasswordInputActivity.PREFERENCE_PASSWORD));

        // After the question is answered, the lock screen switches from set mode to verify mode.
        answerQuestion(first, 2, "苹果");
        assertEquals("验证密码", text(first, R.id.tv_title));
        type(first, "123456");
        assertOpensPrivateAlbum(first);

        PasswordInputActivity later = Robolectric.setupActivity(PasswordInputActivity.class);
        type(later, "111111");
        assertEquals("密码输入错误", ShadowToast.getTextOfLatestToast());
        type(later, "123456");
        assertOpensPrivateAlbum(later);

        PasswordInputActivity forgot = Robolectric.setupActivity(PasswordInputActivity.class);
        forgot.findViewById(R.id.tv_forget).performClick();
        // peek leaves the request in the queue, so answerQuestion can still take it later for the
        // correct answer.
        ShadowActivity.IntentForResult check = shadowOf(forgot).peekNextStartedActivityForResult();
        QuestionSetActivity wrong = Robolectric.buildActivity(QuestionSetActivity.class, check.intent).setup().get();
        // The screen shows the question that was saved when item 2 was picked.
        assertEquals("我最喜欢的水果", text(wrong, R.id.tv_question));
        ((TextView) wrong.findViewById(R.id.edit_text)).setText("香蕉");
        wrong.findViewById(R.id.btn_confirm).performClick();
        assertEquals("答案错误，请重新输入", ShadowToast.getTextOfLatestToast());

        answerQuestion(forgot, null, "苹果");
        // A correct answer sends the screen back to set mode, where the new password is entered
        // twice.
        assertEquals("设置密码", text(forgot, R.id.tv_title));
        type(forgot, "222222");
        type(forgot, "222222");
        assertOpensPrivateAlbum(forgot);
        assertEquals("222222", SharedPreferencesUtil.getString(forgot, PasswordInputActivity.PREFERENCE_PASSWORD));
    }

    @Test
    public void forgetNeedsAQuestionThatWasSet() {
        PasswordInputActivity first = Robolectric.setupActivity(PasswordInputActivity.class);
        type(first, "123456");
        type(first, "123456");
        ShadowActivity.IntentForResult setup = shadowOf(first).getNextStartedActivityForResult();
        // Cancelling gives a saved password but no saved question.
        shadowOf(first).receiveResult(setup.intent, Activity.RESULT_CANCELED, null);

        PasswordInputActivity later = Robolectric.setupActivity(PasswordInputActivity.class);
        assertEquals("验证密码", text(later, R.id.tv_title));
        // Without a saved question the forget link is hidden, even though the screen is in verify
        // mode.
        assertEquals(View.GONE, later.findViewById(R.id.tv_forget).getVisibility());
    }
}
