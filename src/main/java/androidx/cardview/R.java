package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int cardBackgroundColor = 2130968709;
        public static final int cardCornerRadius = 2130968710;
        public static final int cardElevation = 2130968711;
        public static final int cardMaxElevation = 2130968713;
        public static final int cardPreventCornerOverlap = 2130968714;
        public static final int cardUseCompatPadding = 2130968715;
        public static final int cardViewStyle;
        public static final int contentPadding = 2130968856;
        public static final int contentPaddingBottom = 2130968857;
        public static final int contentPaddingLeft = 2130968859;
        public static final int contentPaddingRight = 2130968860;
        public static final int contentPaddingTop = 2130968862;

        static {
            cardViewStyle = 2130968716;
        }

        private attr() {
        }
    }

    public static final class color {
        public static final int cardview_dark_background = 2131099694;
        public static final int cardview_light_background = 2131099695;
        public static final int cardview_shadow_end_color = 2131099696;
        public static final int cardview_shadow_start_color = 2131099697;

        private color() {
        }
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 2131165272;
        public static final int cardview_default_elevation = 2131165273;
        public static final int cardview_default_radius = 2131165274;

        private dimen() {
        }
    }

    public static final class style {
        public static final int Base_CardView = 2132017165;
        public static final int CardView = 2132017422;
        public static final int CardView_Dark = 2132017423;
        public static final int CardView_Light = 2132017424;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] CardView;
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;

        static {
            int[] cardViewAttrs = new int[13];
            cardViewAttrs[0] = 16843071;
            cardViewAttrs[1] = 16843072;
            cardViewAttrs[2] = 2130968709;
            cardViewAttrs[3] = 2130968710;
            cardViewAttrs[4] = 2130968711;
            cardViewAttrs[5] = 2130968713;
            cardViewAttrs[6] = 2130968714;
            cardViewAttrs[7] = 2130968715;
            cardViewAttrs[8] = 2130968856;
            cardViewAttrs[9] = 2130968857;
            cardViewAttrs[10] = 2130968859;
            cardViewAttrs[11] = 2130968860;
            cardViewAttrs[12] = 2130968862;
            CardView = cardViewAttrs;
        }

        private styleable() {
        }
    }
}
