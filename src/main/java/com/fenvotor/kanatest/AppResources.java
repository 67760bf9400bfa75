/*
 * Holds integer view ids as compile-time constants in the nested Id class, one constant per name.
 * Names run in character-code order, with upper-case names before lower-case ones and textView10
 * before textView2, and each value is one more than the value before it in that order. Every value
 * is distinct, so two ids can be compared with == to tell views apart. Because the fields are
 * static final ints, Java copies their values into any class compiled against them, so changing a
 * value here only reaches those classes once they are rebuilt.
 */
package com.fenvotor.kanatest;

public final class AppResources {
	/**
	 * Constants only, with no instance or method, and nothing here checks that a view with a given
	 * id exists; findViewById returns null when the inflated layout has no view with the id asked
	 * for.
	 */
	public static final class Id {
		/**
		 * ALT through SYM are the upper-case names, so they sort ahead of every lower-case name
		 * and take the lowest values, starting at 2131230720.
		 */
		public static final int ALT = 2131230720;
		public static final int CTRL = 2131230721;
		public static final int ConstraintLayout = 2131230722;
		public static final int FUNCTION = 2131230723;
		public static final int META = 2131230724;
		public static final int SHIFT = 2131230725;
		public static final int SYM = 2131230726;
		/**
		 * The action names sort as one block; action0 comes first because digits have lower
		 * character codes than letters, and action_text comes before actions because '_' sorts
		 * before 's'.
		 */
		public static final int action0 = 2131230727;
		public static final int action_bar = 2131230728;
		public static final int action_bar_activity_content = 2131230729;
		public static final int action_bar_container = 2131230730;
		public static final int action_bar_root = 2131230731;
		public static final int action_bar_spinner = 2131230732;
		public static final int action_bar_subtitle = 2131230733;
		public static final int action_bar_title = 2131230734;
		public static final int action_container = 2131230735;
		public static final int action_context_bar = 2131230736;
		public static final int action_divider = 2131230737;
		public static final int action_image = 2131230738;
		public static final int action_menu_divider = 2131230739;
		public static final int action_menu_presenter = 2131230740;
		public static final int action_mode_bar = 2131230741;
		public static final int action_mode_bar_stub = 2131230742;
		public static final int action_mode_close_button = 2131230743;
		public static final int action_text = 2131230744;
		public static final int actions = 2131230745;
		public static final int activity_chooser_view_content = 2131230746;
		/**
		 * adView has the same name as the id LearningActivity looks up through R.id to load its
		 * banner ad.
		 */
		public static final int adView = 2131230747;
		public static final int add = 2131230748;
		public static final int alertTitle = 2131230749;
		public static final int all = 2131230750;
		public static final int always = 2131230751;
		public static final int async = 2131230752;
		public static final int barrier = 2131230753;
		public static final int beginning = 2131230754;
		public static final int blocking = 2131230755;
		public static final int bottom = 2131230756;
		/**
		 * btnEnd sorts before btnStart because 'E' comes before 'S', so it holds the lower value,
		 * 2131230757 against 2131230758.
		 */
		public static final int btnEnd = 2131230757;
		public static final int btnStart = 2131230758;
		public static final int buttonPanel = 2131230759;
		public static final int cancel_action = 2131230760;
		/**
		 * The cb names run in letter order of their suffix, cbA through cbYa, giving fifteen
		 * consecutive values from 2131230761 to 2131230775.
		 */
		public static final int cbA = 2131230761;
		public static final int cbBa = 2131230762;
		public static final int cbDa = 2131230763;
		public static final int cbGa = 2131230764;
		public static final int cbHa = 2131230765;
		public static final int cbJa = 2131230766;
		public static final int cbKa = 2131230767;
		public static final int cbMa = 2131230768;
		public static final int cbNa = 2131230769;
		public static final int cbPa = 2131230770;
		public static final int cbRa = 2131230771;
		public static final int cbSa = 2131230772;
		public static final int cbTa = 2131230773;
		public static final int cbWa = 2131230774;
		public static final int cbYa = 2131230775;
		/**
		 * center, center_horizontal and center_vertical sit together because a name that begins
		 * with a shorter name sorts right after it.
		 */
		public static final int center = 2131230776;
		public static final int center_horizontal = 2131230777;
		public static final int center_vertical = 2131230778;
		public static final int chains = 2131230779;
		public static final int checkbox = 2131230780;
		public static final int chronometer = 2131230781;
		public static final int clip_horizontal = 2131230782;
		public static final int clip_vertical = 2131230783;
		public static final int collapseActionView = 2131230784;
		public static final int content = 2131230785;
		public static final int contentPanel = 2131230786;
		public static final int custom = 2131230787;
		public static final int customPanel = 2131230788;
		public static final int decor_content_parent = 2131230789;
		public static final int default_activity_button = 2131230790;
		public static final int dimensions = 2131230791;
		public static final int direct = 2131230792;
		public static final int disableHome = 2131230793;
		public static final int edit_query = 2131230794;
		public static final int end = 2131230795;
		public static final int end_padder = 2131230796;
		public static final int expand_activities_button = 2131230797;
		public static final int expanded_menu = 2131230798;
		public static final int fill = 2131230799;
		public static final int fill_horizontal = 2131230800;
		public static final int fill_vertical = 2131230801;
		public static final int forever = 2131230802;
		public static final int glide_custom_view_target_tag = 2131230803;
		public static final int gone = 2131230804;
		public static final int group_divider = 2131230805;
		public static final int groups = 2131230806;
		public static final int home = 2131230807;
		public static final int homeAsUp = 2131230808;
		public static final int icon = 2131230809;
		public static final int icon_group = 2131230810;
		public static final int ifRoom = 2131230811;
		public static final int image = 2131230812;
		public static final int info = 2131230813;
		public static final int invisible = 2131230814;
		public static final int italic = 2131230815;
		public static final int item_touch_helper_previous_elevation = 2131230816;
		/**
		 * ivSave comes before ivSetting because 'a' sorts before 'e', so the four iv names take
		 * 2131230817 to 2131230820 in that order.
		 */
		public static final int ivGif = 2131230817;
		public static final int ivKana = 2131230818;
		public static final int ivSave = 2131230819;
		public static final int ivSetting = 2131230820;
		public static final int left = 2131230821;
		public static final int line1 = 2131230822;
		public static final int line3 = 2131230823;
		public static final int listMode = 2131230824;
		public static final int list_item = 2131230825;
		/**
		 * llQuiz comes before llQuizDesc because a name that is a prefix of another sorts first.
		 */
		public static final int llLearning = 2131230826;
		public static final int llQuiz = 2131230827;
		public static final int llQuizDesc = 2131230828;
		public static final int llStartEnd = 2131230829;
		public static final int media_actions = 2131230830;
		public static final int message = 2131230831;
		public static final int middle = 2131230832;
		public static final int multiply = 2131230833;
		public static final int never = 2131230834;
		public static final int none = 2131230835;
		public static final int normal = 2131230836;
		public static final int notification_background = 2131230837;
		public static final int notification_main_column = 2131230838;
		public static final int notification_main_column_container = 2131230839;
		public static final int packed = 2131230840;
		public static final int parent = 2131230841;
		public static final int parentPanel = 2131230842;
		public static final int percent = 2131230843;
		public static final int progress_circular = 2131230844;
		public static final int progress_horizontal = 2131230845;
		public static final int radio = 2131230846;
		/**
		 * rb1 to rb4 share their names with the four answer buttons QuizAdapter2 looks up through
		 * R.id; digits sort before letters, so these four hold the lowest rb values, 2131230847 to
		 * 2131230850.
		 */
		public static final int rb1 = 2131230847;
		public static final int rb2 = 2131230848;
		public static final int rb3 = 2131230849;
		public static final int rb4 = 2131230850;
		/**
		 * The other rb names sort by their letters alone, so related names need not sit together:
		 * rbHira2Kata and rbHira2Roman fall between rbExpert and rbIntermediate.
		 */
		public static final int rbBeginner = 2131230851;
		public static final int rbExpert = 2131230852;
		public static final int rbHira2Kata = 2131230853;
		public static final int rbHira2Roman = 2131230854;
		public static final int rbIntermediate = 2131230855;
		public static final int rbKata2Hira = 2131230856;
		public static final int rbKata2Roman = 2131230857;
		public static final int rbRandom = 2131230858;
		public static final int rbRoman2Hira = 2131230859;
		public static final int rbRoman2Kata = 2131230860;
		public static final int rbSeq = 2131230861;
		/**
		 * rgAnswer shares its name with the group whose checked-change listener QuizAdapter2
		 * installs; rgDifficulty, rgPattern and rgType follow in letter order.
		 */
		public static final int rgAnswer = 2131230862;
		public static final int rgDifficulty = 2131230863;
		public static final int rgPattern = 2131230864;
		public static final int rgType = 2131230865;
		public static final int right = 2131230866;
		public static final int right_icon = 2131230867;
		public static final int right_side = 2131230868;
		/**
		 * rvLearning shares its name with the list that LearningActivity fills through R.id;
		 * rvQuestion follows it in sort order.
		 */
		public static final int rvLearning = 2131230869;
		public static final int rvQuestion = 2131230870;
		public static final int screen = 2131230871;
		public static final int scrollIndicatorDown = 2131230872;
		public static final int scrollIndicatorUp = 2131230873;
		public static final int scrollView = 2131230874;
		/**
		 * The search names sort as one block, so search_badge through search_voice_btn take ten
		 * consecutive values, 2131230875 to 2131230884.
		 */
		public static final int search_badge = 2131230875;
		public static final int search_bar = 2131230876;
		public static final int search_button = 2131230877;
		public static final int search_close_btn = 2131230878;
		public static final int search_edit_frame = 2131230879;
		public static final int search_go_btn = 2131230880;
		public static final int search_mag_icon = 2131230881;
		public static final int search_plate = 2131230882;
		public static final int search_src_text = 2131230883;
		public static final int search_voice_btn = 2131230884;
		public static final int select_dialog_listview = 2131230885;
		public static final int shortcut = 2131230886;
		public static final int showCustom = 2131230887;
		public static final int showHome = 2131230888;
		public static final int showTitle = 2131230889;
		public static final int spacer = 2131230890;
		public static final int split_action_bar = 2131230891;
		public static final int spread = 2131230892;
		public static final int spread_inside = 2131230893;
		public static final int src_atop = 2131230894;
		public static final int src_in = 2131230895;
		public static final int src_over = 2131230896;
		public static final int standard = 2131230897;
		public static final int start = 2131230898;
		public static final int status_bar_latest_event_content = 2131230899;
		public static final int submenuarrow = 2131230900;
		public static final int submit_area = 2131230901;
		public static final int tabMode = 2131230902;
		public static final int tag_transition_group = 2131230903;
		public static final int tag_unhandled_key_event_manager = 2131230904;
		public static final int tag_unhandled_key_listeners = 2131230905;
		public static final int text = 2131230906;
		public static final int text2 = 2131230907;
		public static final int textSpacerNoButtons = 2131230908;
		public static final int textSpacerNoTitle = 2131230909;
		/**
		 * Numbered textView names sort by character, not by number: textView10 to textView18 come
		 * right after textView, and textView2 follows textView18, so textView2 is 2131230920 while
		 * textView10 is 2131230911.
		 */
		public static final int textView = 2131230910;
		public static final int textView10 = 2131230911;
		public static final int textView11 = 2131230912;
		public static final int textView12 = 2131230913;
		public static final int textView13 = 2131230914;
		public static final int textView14 = 2131230915;
		public static final int textView15 = 2131230916;
		public static final int textView16 = 2131230917;
		public static final int textView17 = 2131230918;
		public static final int textView18 = 2131230919;
		public static final int textView2 = 2131230920;
		public static final int textView3 = 2131230921;
		public static final int textView4 = 2131230922;
		public static final int textView5 = 2131230923;
		public static final int textView6 = 2131230924;
		public static final int textView7 = 2131230925;
		public static final int textView8 = 2131230926;
		public static final int textView9 = 2131230927;
		public static final int time = 2131230928;
		public static final int title = 2131230929;
		public static final int titleDividerNoCustom = 2131230930;
		public static final int title_template = 2131230931;
		public static final int top = 2131230932;
		public static final int topPanel = 2131230933;
		/**
		 * tv1Desc to tv4Desc come before tvDifficulty because digits sort before letters.
		 */
		public static final int tv1Desc = 2131230934;
		public static final int tv2Desc = 2131230935;
		public static final int tv3Desc = 2131230936;
		public static final int tv4Desc = 2131230937;
		public static final int tvDifficulty = 2131230938;
		public static final int tvHiragana = 2131230939;
		public static final int tvInfo = 2131230940;
		public static final int tvKatakana = 2131230941;
		public static final int tvLearningDesc = 2131230942;
		public static final int tvPattern = 2131230943;
		public static final int tvQuiz = 2131230944;
		public static final int tvQuizDesc = 2131230945;
		public static final int tvRomanji = 2131230946;
		public static final int tvScope = 2131230947;
		public static final int tvType = 2131230948;
		public static final int uniform = 2131230949;
		public static final int up = 2131230950;
		public static final int useLogo = 2131230951;
		public static final int wrap = 2131230953;
		public static final int wrap_content = 2131230954;
		/**
		 * withText is written last, yet its value 2131230952 sits between useLogo at 2131230951
		 * and wrap at 2131230953, which is where it sorts because 'i' comes before 'r'.
		 */
		public static final int withText = 2131230952;
	}
}
