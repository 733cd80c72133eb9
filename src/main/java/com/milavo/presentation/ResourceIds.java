/*
 * Holds integer resource identifiers grouped by kind into the nested classes color, drawable and
 * string, read as ResourceIds.string.win_amount and the like. Within each group the entries are
 * listed in name order and their values rise in that same order.
 */
package com.milavo.presentation;

public final class ResourceIds {
    /**
     * The private constructor stops instances; only the static fields are used.
     */
    private ResourceIds() {
    }

    /**
     * The fields are static but not final, so they are not compile-time constants. Callers read
     * them at run time rather than having the values inlined, and a reassignment would be seen by
     * every reader.
     */
    public static final class color {
        public static int bg_header = 2131099693;
        public static int black = 2131099697;
        public static int black_33 = 2131099701;
        public static int clr_bg_mbc3 = 2131099744;
        public static int clr_bg_mbc4 = 2131099745;
        public static int clr_bg_mbc5 = 2131099746;
        public static int gray_9BA0 = 2131099878;
        public static int gray_D0 = 2131099881;
        public static int green_a4 = 2131099906;
        public static int light_blue_grey_az = 2131099929;
        public static int live_color = 2131099939;
        public static int orange = 2131100602;
        public static int orange_8238 = 2131100605;
        public static int yellow_FDAD = 2131100713;

        /**
         * The private constructor stops instances, as in the outer class.
         */
        private color() {
        }
    }

    /**
     * The numbered mbc_box_bg_1 to mbc_box_bg_5 entries do not have evenly spaced values, so none
     * of them can be computed from another by adding an offset.
     */
    public static final class drawable {
        public static int bg_cta_primary_passive = 2131231020;
        public static int ic_536 = 2131231593;
        public static int ic_error = 2131231829;
        public static int ic_information_yellow = 2131231893;
        public static int ic_new_mega_logo = 2131232019;
        public static int ic_success = 2131232187;
        public static int mbc_box_bg_1 = 2131232346;
        public static int mbc_box_bg_2 = 2131232348;
        public static int mbc_box_bg_3 = 2131232349;
        public static int mbc_box_bg_4 = 2131232350;
        public static int mbc_box_bg_5 = 2131232351;
        public static int tab_background_selector = 2131232472;
        public static int tab_live_chat_text_selector = 2131232473;

        /**
         * The private constructor stops instances.
         */
        private drawable() {
        }
    }

    /**
     * This is the largest group. Like the others, it is sorted by name with rising values.
     */
    public static final class string {
        public static int amount_with_currency = 2131886155;
        public static int combination_description = 2131886282;
        public static int coupon_amount = 2131886340;
        public static int coupon_status = 2131886348;
        public static int coupon_status_waiting = 2131886349;
        public static int draw_result_title = 2131886437;
        public static int earned_amount = 2131886443;
        public static int earning_amount = 2131886445;
        public static int keno_ekspres_draw_result_title = 2131886723;
        public static int keno_home_ekspres_title = 2131886724;
        public static int lastwinners_user_name_text = 2131886736;
        public static int lbl_due_date = 2131886829;
        public static int lbl_live_chat_report_message = 2131886870;
        public static int lbl_lost_my_coupon = 2131886875;
        public static int lbl_match_detail_ = 2131886879;
        public static int lbl_no_lowercase = 2131886899;
        public static int lbl_wait_my_coupon = 2131887019;
        public static int lbl_win_my_coupon = 2131887024;
        public static int lbl_yes_lowercase = 2131887039;
        public static int misli_format = 2131887202;
        public static int most_played_last_24_hour = 2131887213;
        public static int most_played_last_all_time = 2131887214;
        public static int most_played_last_one_hour = 2131887215;
        public static int most_played_play_count = 2131887216;
        public static int msg_complain_received = 2131887224;
        public static int multiplier_format = 2131887373;
        public static int remaining_date_format = 2131887535;
        public static int shared_coupon_button_label = 2131887574;
        public static int template_code_number_format = 2131887679;
        public static int ticket_price_format = 2131887697;
        public static int tiraj_value = 2131887700;
        public static int try_change = 2131887775;
        public static int variant_a_format = 2131887802;
        public static int variant_b_format = 2131887804;
        public static int variant_format_keno = 2131887806;
        public static int variant_number_format = 2131887808;
        public static int win_amount = 2131887860;
        public static int win_detail = 2131887861;
        public static int winnig_bonus = 2131887865;

        /**
         * The private constructor stops instances.
         */
        private string() {
        }
    }
}
