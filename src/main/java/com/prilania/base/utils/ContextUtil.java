package com.prilania.base.utils;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Resolves an AppCompatActivity from a Context.
 */
public class ContextUtil extends BaseUtil{
    public static AppCompatActivity parseContextToAppCompatActivity(Context ctx){
        if(ctx instanceof AppCompatActivity){
            return ((AppCompatActivity)ctx);
        }
        // Only one wrapper level is unwrapped; a base context that is not an AppCompatActivity
        // gives null.
        if(ctx instanceof ContextWrapper){
            Context baseContext = ((ContextWrapper)ctx).getBaseContext();
            return baseContext instanceof AppCompatActivity ? (AppCompatActivity) baseContext : null;
        }
        // Null is also returned for contexts that are neither an AppCompatActivity nor a
        // ContextWrapper.
        return null;
    }
}
