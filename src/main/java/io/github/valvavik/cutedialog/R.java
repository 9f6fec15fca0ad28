package io.github.valvavik.cutedialog;

public final class R {

    private R() {}

    public static final class id {
        public static final int main_animation = 2131362150;

        public static final int close_icon = 2131361960;
        public static final int padding1 = 2131362248;
        public static final int padding2 = 2131362249;
        public static final int padding3 = 2131362250;
        public static final int padding4 = 2131362251;
        public static final int padding5 = 2131362252;
        public static final int padding6 = 2131362253;
        public static final int header_holder = 2131362078;
        public static final int title_text = 2131362405;
        public static final int desc_text = 2131361988;
        public static final int button_holder = 2131361936;
        public static final int negative_button = 2131362232;
        public static final int negative_text = 2131362233;
        public static final int positive_button = 2131362267;
        public static final int positive_text = 2131362268;
        public static final int whole_card = 2131362521;
        public static final int main_image = 2131362152;
        public static final int main_icon = 2131362151;

        private id() {}
    }

    public static final class string {
        public static final int demo_negative_text = 2131952436;
        public static final int demo_des = 2131952435;
        public static final int demo_title = 2131952438;
        public static final int demo_positive_text = 2131952437;

        private string() {}
    }

    public static final class layout {
        public static final int cute_dialog_main_layout = 2131558461;

        private layout() {}
    }

    public static final class drawable {
        public static final int ic_emoji = 2131231122;
        public static final int cute_dialog_close_icon = 2131230849;

        private drawable() {}
    }

    public static final class color {
        public static final int black = 2131099681;
        public static final int white = 2131100289;
        public static final int cute_dialog_main = 2131099733;
        public static final int cute_dialog_text = 2131099734;

        private color() {}
    }
}
