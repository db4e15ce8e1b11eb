// Stand-in for the image selector library's configuration, under the obfuscated name the app
// calls (com.yuyh.library.imgsel.d.b_2, built by its nested a_2): single or multiple choice, how
// many pictures, whether to remember the last choice, the title and the title bar's colours.
package com.yuyh.library.imgsel.d;

import java.io.Serializable;

public class b_2 implements Serializable {
    boolean multiSelect = true;
    boolean rememberSelected = true;
    boolean needCrop;
    int maxNum = 9;
    int statusBarColor;
    int titleBgColor;
    int titleColor;
    int buttonBgColor;
    int buttonTextColor;
    int backResId;
    String title = "";

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public boolean isRememberSelected() {
        return rememberSelected;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleBgColor() {
        return titleBgColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getButtonBgColor() {
        return buttonBgColor;
    }

    public int getButtonTextColor() {
        return buttonTextColor;
    }

    public static class a_2 {
        private final b_2 config = new b_2();

        /** multiple choice */
        public a_2 b(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        /** remember the last choice */
        public a_2 d(boolean rememberSelected) {
            config.rememberSelected = rememberSelected;
            return this;
        }

        /** crop the picked picture (not offered by this stand-in; kept as given) */
        public a_2 a(boolean needCrop) {
            config.needCrop = needCrop;
            return this;
        }

        /** at most this many pictures */
        public a_2 a(int maxNum) {
            config.maxNum = maxNum;
            return this;
        }

        public a_2 a(String title) {
            config.title = title;
            return this;
        }

        public a_2 c(int backResId) {
            config.backResId = backResId;
            return this;
        }

        public a_2 g(int statusBarColor) {
            config.statusBarColor = statusBarColor;
            return this;
        }

        public a_2 f(int titleBgColor) {
            config.titleBgColor = titleBgColor;
            return this;
        }

        public a_2 b(int buttonBgColor) {
            config.buttonBgColor = buttonBgColor;
            return this;
        }

        public a_2 d(int titleColor) {
            config.titleColor = titleColor;
            return this;
        }

        public a_2 e(int buttonTextColor) {
            config.buttonTextColor = buttonTextColor;
            return this;
        }

        public b_2 a() {
            return config;
        }
    }
}
