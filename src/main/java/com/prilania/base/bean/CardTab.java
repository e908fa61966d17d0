package com.prilania.base.bean;

import android.view.View;

/**
 * One card of a card grid: icon, title, English subtitle, background colour and what a tap does.
 */
public class CardTab {
    /**
     * icon is a drawable resource id, while bgColor is a colour value passed straight to
     * setCardBackgroundColor.
     */
    public final int icon;
    public final String title;
    public final String subTitle;
    public final int bgColor;
    /**
     * Run on every tap of the card; null throws there.
     */
    public final View.OnClickListener onClick;

    public CardTab(int icon, String title, String subTitle, int bgColor, View.OnClickListener onClick) {
        this.icon = icon;
        this.title = title;
        this.subTitle = subTitle;
        this.bgColor = bgColor;
        this.onClick = onClick;
    }
}
