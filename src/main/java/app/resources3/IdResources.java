/*
 * Holds view ids as static int fields. Most copy R.id entries that layouts and screen code use to
 * find views; a few are literal numbers. Many ids come in both a camel-case and a snake_case
 * spelling. These are different R.id entries, not aliases, so a view must be looked up with the id
 * its layout declares. Only a few fields truly alias another, for example mainHeaderContainer and
 * contentFrame, which both read R.id.container.
 */
package app.resources3;

/**
 * Like the other holders here, this is an abstract class of reassignable static fields. None is
 * final, so none can be a switch case label.
 */
public abstract class IdResources {
  /**
   * idRes1 to idRes4 are literal ids not linked to any resource name, so the compiler cannot tell
   * when one goes stale.
   */
  public static int idRes1 = 2130969793;
  // draw games: Keno Ekspres play
  public static int matchInfo = com.milavo.android.R.id.matchInfo;
  /**
   * matchInfo, cardTexts and selectableCard are separate R.id entries from the cards-prefixed ids
   * further down (cardsMatchInfo, cardsCardTexts, cardsSelectableCard) and from matchInfoView.
   */
  public static int cardTexts = com.milavo.android.R.id.cardTexts;
  public static int cardDetails = com.milavo.android.R.id.cardDetails;
  public static int selectableCard = com.milavo.android.R.id.selectableCard;
  public static int firstCard = com.milavo.android.R.id.firstCard;
  public static int mainCard = com.milavo.android.R.id.mainCard;
  public static int radioOption = com.milavo.android.R.id.radioOption;
  public static int secondCard = com.milavo.android.R.id.secondCard;

  public static int idRes2 = 2130969794;

  public static int idRes3 = 2130969795;

  public static int idRes4 = 2130970037;

  // Named by the code but missing here: each points at the resource of its type and name in R.
  public static int amountEdit = com.milavo.android.R.id.amountEdit;

  public static int betsList = com.milavo.android.R.id.betsList;

  public static int categoryGameCountLayout = com.milavo.android.R.id.categoryGameCountLayout;

  public static int categoryList = com.milavo.android.R.id.categoryList;

  public static int closeSearch = com.milavo.android.R.id.closeSearch;

  /**
   * Empty-state views have many separate ids, each its own R.id entry: emptyV, emptyLayout,
   * empty_state_view, emptyStateView and emptyContainer, plus screen-specific ones such as
   * list_empty_state, web_empty_state, formEmptyState and activitiesEmptyState.
   */
  public static int emptyV = com.milavo.android.R.id.emptyV;

  public static int favoriteLayout = com.milavo.android.R.id.favoriteLayout;

  public static int gameCountLayout = com.milavo.android.R.id.gameCountLayout;

  public static int gameList = com.milavo.android.R.id.gameList;

  public static int headerSearchEdit = com.milavo.android.R.id.headerSearchEdit;

  public static int leagueList = com.milavo.android.R.id.leagueList;

  public static int quickBetLayout = com.milavo.android.R.id.quickBetLayout;

  public static int topBarView = com.milavo.android.R.id.topBarView;

  public static int arrowImage = com.milavo.android.R.id.arrowImage;

  public static int constraint_divider = com.milavo.android.R.id.constraint_divider;

  public static int constraint_title = com.milavo.android.R.id.constraint_title;

  public static int div_1 = com.milavo.android.R.id.div_1;

  public static int div_2 = com.milavo.android.R.id.div_2;

  /**
   * endIcon and startIcon have snake_case counterparts, end_icon and start_icon, further down.
   * Those are different ids.
   */
  public static int endIcon = com.milavo.android.R.id.endIcon;

  public static int eventCountContainer = com.milavo.android.R.id.eventCountContainer;

  public static int eventCountTextView = com.milavo.android.R.id.eventCountTextView;

  public static int first_image = com.milavo.android.R.id.first_image;

  public static int first_text = com.milavo.android.R.id.first_text;

  /**
   * footerLayout and footer_layout are two ids. rel_footer, footer_text, footerText and
   * footer_container are further separate footer ids.
   */
  public static int footerLayout = com.milavo.android.R.id.footerLayout;

  public static int footer_first_text = com.milavo.android.R.id.footer_first_text;

  public static int footer_second_text = com.milavo.android.R.id.footer_second_text;

  public static int footer_third_text = com.milavo.android.R.id.footer_third_text;

  /**
   * headerText and header_text are separate ids, as are headerLayout/header_layout and
   * headerContainer/header_container.
   */
  public static int headerText = com.milavo.android.R.id.headerText;

  public static int highlightView = com.milavo.android.R.id.highlightView;

  public static int iconButton = com.milavo.android.R.id.iconButton;

  public static int iconImageView = com.milavo.android.R.id.iconImageView;

  public static int iconLabel = com.milavo.android.R.id.iconLabel;

  public static int itemIcon = com.milavo.android.R.id.itemIcon;

  public static int itemText = com.milavo.android.R.id.itemText;

  public static int item_image = com.milavo.android.R.id.item_image;

  public static int item_text = com.milavo.android.R.id.item_text;

  /**
   * labelOne to labelThree are separate from the numbered label ids near the end of the class.
   */
  public static int labelOne = com.milavo.android.R.id.labelOne;

  public static int labelThree = com.milavo.android.R.id.labelThree;

  public static int labelTwo = com.milavo.android.R.id.labelTwo;

  public static int layout = com.milavo.android.R.id.layout;

  public static int listHeaderDivider = com.milavo.android.R.id.listHeaderDivider;

  public static int listHeaderItems = com.milavo.android.R.id.listHeaderItems;

  public static int listHeaderTitle = com.milavo.android.R.id.listHeaderTitle;

  /**
   * The camel-case panel ids from panelFirstButton to panelThirdButton are distinct from the
   * snake_case panel_ ids further down.
   */
  public static int panelFirstButton = com.milavo.android.R.id.panelFirstButton;

  public static int panelFirstLayout = com.milavo.android.R.id.panelFirstLayout;

  public static int panelFirstText = com.milavo.android.R.id.panelFirstText;

  public static int panelFourthButton = com.milavo.android.R.id.panelFourthButton;

  public static int panelFrame = com.milavo.android.R.id.panelFrame;

  public static int panelImage = com.milavo.android.R.id.panelImage;

  public static int panelSecondButton = com.milavo.android.R.id.panelSecondButton;

  public static int panelSecondLayout = com.milavo.android.R.id.panelSecondLayout;

  public static int panelSecondText = com.milavo.android.R.id.panelSecondText;

  public static int panelThirdButton = com.milavo.android.R.id.panelThirdButton;

  /**
   * primaryButton and secondaryButton are different ids from primary_button and secondary_button
   * near the end.
   */
  public static int primaryButton = com.milavo.android.R.id.primaryButton;

  public static int rel_footer = com.milavo.android.R.id.rel_footer;

  public static int rowTitle = com.milavo.android.R.id.rowTitle;

  public static int second_image = com.milavo.android.R.id.second_image;

  public static int second_text = com.milavo.android.R.id.second_text;

  public static int secondaryButton = com.milavo.android.R.id.secondaryButton;

  public static int sectionLayout = com.milavo.android.R.id.sectionLayout;

  public static int separatorView = com.milavo.android.R.id.separatorView;

  public static int startIcon = com.milavo.android.R.id.startIcon;

  public static int stateDown = com.milavo.android.R.id.stateDown;

  public static int stateLive = com.milavo.android.R.id.stateLive;

  public static int stateSuspended = com.milavo.android.R.id.stateSuspended;

  public static int stateUp = com.milavo.android.R.id.stateUp;

  /**
   * tabLayout, tab_layout and tabsLayout are three distinct ids.
   */
  public static int tabLayout = com.milavo.android.R.id.tabLayout;

  public static int third_text = com.milavo.android.R.id.third_text;

  /**
   * titleText, title_text, title and formTitleText are all separate ids.
   */
  public static int titleText = com.milavo.android.R.id.titleText;

  public static int toolbarButton = com.milavo.android.R.id.toolbarButton;

  public static int toolbarTitle = com.milavo.android.R.id.toolbarTitle;

  public static int Du = com.milavo.android.R.id.Du;

  public static int bannerCenterOutcomeButton = com.milavo.android.R.id.bannerCenterOutcomeButton;

  public static int bannerFooterImage = com.milavo.android.R.id.bannerFooterImage;

  public static int bannerFooterLayout = com.milavo.android.R.id.bannerFooterLayout;

  public static int bannerFooterText = com.milavo.android.R.id.bannerFooterText;

  public static int bannerIncludedLayout = com.milavo.android.R.id.bannerIncludedLayout;

  public static int bannerLeftOutcomeButton = com.milavo.android.R.id.bannerLeftOutcomeButton;

  public static int bannerLeftText = com.milavo.android.R.id.bannerLeftText;

  public static int bannerOutcomeContainer = com.milavo.android.R.id.bannerOutcomeContainer;

  public static int bannerRightOutcomeButton = com.milavo.android.R.id.bannerRightOutcomeButton;

  public static int bannerRightText = com.milavo.android.R.id.bannerRightText;

  public static int bannerSubtitleText = com.milavo.android.R.id.bannerSubtitleText;

  public static int bannerTitleText = com.milavo.android.R.id.bannerTitleText;

  public static int banner_bottom = com.milavo.android.R.id.banner_bottom;

  public static int banner_header = com.milavo.android.R.id.banner_header;

  public static int banner_middle = com.milavo.android.R.id.banner_middle;

  public static int banner_top = com.milavo.android.R.id.banner_top;

  /**
   * bottom_navigation and bottomNavigation are different ids; a screen must use the one in its own
   * layout.
   */
  public static int bottom_navigation = com.milavo.android.R.id.bottom_navigation;

  public static int card_list_section = com.milavo.android.R.id.card_list_section;

  /**
   * coupon_button and couponButton are distinct ids, and both differ from eventDetailCouponButton.
   */
  public static int coupon_button = com.milavo.android.R.id.coupon_button;

  public static int footer_layout = com.milavo.android.R.id.footer_layout;

  public static int icon_image = com.milavo.android.R.id.icon_image;

  public static int main_image = com.milavo.android.R.id.main_image;

  public static int main_scroll_view = com.milavo.android.R.id.main_scroll_view;

  public static int main_view_pager = com.milavo.android.R.id.main_view_pager;

  public static int pager_layout = com.milavo.android.R.id.pager_layout;

  public static int qv = com.milavo.android.R.id.qv;

  public static int recycler_list_section = com.milavo.android.R.id.recycler_list_section;

  public static int splash_animation = com.milavo.android.R.id.splash_animation;

  public static int splash_progress = com.milavo.android.R.id.splash_progress;

  public static int splash_text = com.milavo.android.R.id.splash_text;

  public static int recycler_list_view = com.milavo.android.R.id.recycler_list_view;

  public static int Aa = com.milavo.android.R.id.Aa;

  public static int Ba = com.milavo.android.R.id.Ba;

  public static int Ca = com.milavo.android.R.id.Ca;

  public static int Fa = com.milavo.android.R.id.Fa;

  public static int Ja = com.milavo.android.R.id.Ja;

  public static int Jx = com.milavo.android.R.id.Jx;

  public static int Mp = com.milavo.android.R.id.Mp;

  public static int Na = com.milavo.android.R.id.Na;

  public static int Od = com.milavo.android.R.id.Od;

  public static int Qa = com.milavo.android.R.id.Qa;

  public static int Vq = com.milavo.android.R.id.Vq;

  public static int W2 = com.milavo.android.R.id.W2;

  public static int Xl = com.milavo.android.R.id.Xl;

  public static int Zp = com.milavo.android.R.id.Zp;

  /**
   * These action bar ids are separate from actionBar, action_bar, actionBarView, action_bar_title,
   * toolbar_action_bar and the screen-specific action bars such as settingsActionBar.
   */
  public static int actionBarContent = com.milavo.android.R.id.actionBarContent;

  public static int actionBarDivider = com.milavo.android.R.id.actionBarDivider;

  public static int actionBarTitle = com.milavo.android.R.id.actionBarTitle;

  public static int amountText = com.milavo.android.R.id.amountText;

  public static int balanceText = com.milavo.android.R.id.balanceText;

  /**
   * bottomDivider/bottom_divider and topDivider/top_divider are each pairs of separate ids.
   */
  public static int bottomDivider = com.milavo.android.R.id.bottomDivider;

  public static int bottomLayout = com.milavo.android.R.id.bottomLayout;

  public static int bottomNavigation = com.milavo.android.R.id.bottomNavigation;

  public static int bq = com.milavo.android.R.id.bq;

  public static int br = com.milavo.android.R.id.br;

  public static int button_container = com.milavo.android.R.id.button_container;

  public static int calendarIcon = com.milavo.android.R.id.calendarIcon;

  /**
   * cancel_button and cancelButton are separate ids, as are submit_button and submitButton.
   */
  public static int cancel_button = com.milavo.android.R.id.cancel_button;

  public static int cardBadgeText = com.milavo.android.R.id.cardBadgeText;

  public static int cardDetailText = com.milavo.android.R.id.cardDetailText;

  public static int cardFirstRowLayout = com.milavo.android.R.id.cardFirstRowLayout;

  public static int cardFooterText = com.milavo.android.R.id.cardFooterText;

  public static int cardHeaderLayout = com.milavo.android.R.id.cardHeaderLayout;

  public static int cardLabelText = com.milavo.android.R.id.cardLabelText;

  public static int cardLeftIcon = com.milavo.android.R.id.cardLeftIcon;

  public static int cardProgressBar = com.milavo.android.R.id.cardProgressBar;

  public static int cardRightIcon = com.milavo.android.R.id.cardRightIcon;

  public static int cardSecondRowLayout = com.milavo.android.R.id.cardSecondRowLayout;

  public static int cardThirdRowLayout = com.milavo.android.R.id.cardThirdRowLayout;

  public static int cardTitleText = com.milavo.android.R.id.cardTitleText;

  public static int cardValueText = com.milavo.android.R.id.cardValueText;

  public static int closeIcon = com.milavo.android.R.id.closeIcon;

  /**
   * content, contentLayout, content_frame, contentFrame and contentContainer are all different
   * ids. contentFrame in particular reads R.id.container, not content_frame.
   */
  public static int content = com.milavo.android.R.id.content;

  public static int contentLayout = com.milavo.android.R.id.contentLayout;

  public static int content_frame = com.milavo.android.R.id.content_frame;

  public static int couponButton = com.milavo.android.R.id.couponButton;

  public static int descriptionText = com.milavo.android.R.id.descriptionText;

  public static int detailLayout = com.milavo.android.R.id.detailLayout;

  public static int discount = com.milavo.android.R.id.discount;

  public static int discountIcon = com.milavo.android.R.id.discountIcon;

  public static int divider = com.milavo.android.R.id.divider;

  public static int dividerOne = com.milavo.android.R.id.dividerOne;

  public static int dividerThree = com.milavo.android.R.id.dividerThree;

  public static int dividerTwo = com.milavo.android.R.id.dividerTwo;

  public static int ds = com.milavo.android.R.id.ds;

  public static int emptyLayout = com.milavo.android.R.id.emptyLayout;

  public static int empty_state_view = com.milavo.android.R.id.empty_state_view;

  public static int feeText = com.milavo.android.R.id.feeText;

  /**
   * firstAction, secondAction and thirdAction each have a Layout, a Text, a StartButton and an
   * EndButton id, so the three rows are addressed in parallel.
   */
  public static int firstActionEndButton = com.milavo.android.R.id.firstActionEndButton;

  public static int firstActionLayout = com.milavo.android.R.id.firstActionLayout;

  public static int firstActionStartButton = com.milavo.android.R.id.firstActionStartButton;

  public static int firstActionText = com.milavo.android.R.id.firstActionText;

  public static int firstText = com.milavo.android.R.id.firstText;

  public static int footer_text = com.milavo.android.R.id.footer_text;

  public static int framedPanel = com.milavo.android.R.id.framedPanel;

  public static int headerContainer = com.milavo.android.R.id.headerContainer;

  public static int headerImage = com.milavo.android.R.id.headerImage;

  public static int headerLayout = com.milavo.android.R.id.headerLayout;

  public static int headerTitle = com.milavo.android.R.id.headerTitle;

  public static int header_text = com.milavo.android.R.id.header_text;

  public static int hintText = com.milavo.android.R.id.hintText;

  public static int imageListAuthor = com.milavo.android.R.id.imageListAuthor;

  public static int imageListCover = com.milavo.android.R.id.imageListCover;

  public static int indicatorLayout = com.milavo.android.R.id.indicatorLayout;

  public static int info_layout = com.milavo.android.R.id.info_layout;

  public static int info_text = com.milavo.android.R.id.info_text;

  public static int input_container = com.milavo.android.R.id.input_container;

  public static int input_edit_text = com.milavo.android.R.id.input_edit_text;

  public static int input_layout = com.milavo.android.R.id.input_layout;

  /**
   * itemList and itemsList differ by one letter but are separate ids.
   */
  public static int itemList = com.milavo.android.R.id.itemList;

  public static int itemsList = com.milavo.android.R.id.itemsList;

  public static int layout_fifth = com.milavo.android.R.id.layout_fifth;

  public static int layout_second = com.milavo.android.R.id.layout_second;

  public static int mainLayout = com.milavo.android.R.id.mainLayout;

  /**
   * These match ids are camel case with a Text suffix. match_header_layout and the other
   * snake_case match ids at the end form a separate set.
   */
  public static int matchAwayNameText = com.milavo.android.R.id.matchAwayNameText;

  public static int matchContentLayout = com.milavo.android.R.id.matchContentLayout;

  public static int matchDateText = com.milavo.android.R.id.matchDateText;

  public static int matchDivider = com.milavo.android.R.id.matchDivider;

  public static int matchHomeNameText = com.milavo.android.R.id.matchHomeNameText;

  public static int matchLogoImage = com.milavo.android.R.id.matchLogoImage;

  public static int matchScoreText = com.milavo.android.R.id.matchScoreText;

  public static int matchStatusText = com.milavo.android.R.id.matchStatusText;

  public static int matchSubtitleText = com.milavo.android.R.id.matchSubtitleText;

  public static int matchTimeText = com.milavo.android.R.id.matchTimeText;

  public static int matchTitleText = com.milavo.android.R.id.matchTitleText;

  public static int matchToolbarLayout = com.milavo.android.R.id.matchToolbarLayout;

  /**
   * Shares its name with LayoutResources.maxEarningModal, but that field is a layout id and this
   * one is a view id.
   */
  public static int maxEarningModal = com.milavo.android.R.id.maxEarningModal;

  public static int message_text = com.milavo.android.R.id.message_text;

  public static int misliListButton = com.milavo.android.R.id.misliListButton;

  public static int misliListIconButton = com.milavo.android.R.id.misliListIconButton;

  public static int misliListLayout = com.milavo.android.R.id.misliListLayout;

  public static int misliListRecycler = com.milavo.android.R.id.misliListRecycler;

  public static int misliListText = com.milavo.android.R.id.misliListText;

  public static int misliListView = com.milavo.android.R.id.misliListView;

  public static int most_played_first_layout = com.milavo.android.R.id.most_played_first_layout;

  public static int most_played_first_text = com.milavo.android.R.id.most_played_first_text;

  public static int most_played_fourth_text = com.milavo.android.R.id.most_played_fourth_text;

  public static int most_played_image = com.milavo.android.R.id.most_played_image;

  public static int most_played_outcome_button = com.milavo.android.R.id.most_played_outcome_button;

  public static int most_played_second_layout = com.milavo.android.R.id.most_played_second_layout;

  public static int most_played_second_text = com.milavo.android.R.id.most_played_second_text;

  public static int most_played_third_text = com.milavo.android.R.id.most_played_third_text;

  public static int myCouponsIddaaFirstLayout = com.milavo.android.R.id.myCouponsIddaaFirstLayout;

  public static int myCouponsIddaaSecondLayout = com.milavo.android.R.id.myCouponsIddaaSecondLayout;

  public static int nb = com.milavo.android.R.id.nb;

  public static int newsAuthors = com.milavo.android.R.id.newsAuthors;

  public static int o3 = com.milavo.android.R.id.o3;

  public static int optionsList = com.milavo.android.R.id.optionsList;

  public static int panel_button = com.milavo.android.R.id.panel_button;

  /**
   * panel_first_ and panel_second_ each have check box, check layout, frame, group and line ids,
   * and the second also has a separator. panel_third_ has only frame, group and line. panel_top_
   * has frame, layout and line.
   */
  public static int panel_first_check_box = com.milavo.android.R.id.panel_first_check_box;

  public static int panel_first_check_layout = com.milavo.android.R.id.panel_first_check_layout;

  public static int panel_first_frame = com.milavo.android.R.id.panel_first_frame;

  public static int panel_first_group = com.milavo.android.R.id.panel_first_group;

  public static int panel_first_line = com.milavo.android.R.id.panel_first_line;

  public static int panel_second_check_box = com.milavo.android.R.id.panel_second_check_box;

  public static int panel_second_check_layout = com.milavo.android.R.id.panel_second_check_layout;

  public static int panel_second_frame = com.milavo.android.R.id.panel_second_frame;

  public static int panel_second_group = com.milavo.android.R.id.panel_second_group;

  public static int panel_second_line = com.milavo.android.R.id.panel_second_line;

  public static int panel_second_separator = com.milavo.android.R.id.panel_second_separator;

  public static int panel_third_frame = com.milavo.android.R.id.panel_third_frame;

  public static int panel_third_group = com.milavo.android.R.id.panel_third_group;

  public static int panel_third_line = com.milavo.android.R.id.panel_third_line;

  public static int panel_title = com.milavo.android.R.id.panel_title;

  public static int panel_top_frame = com.milavo.android.R.id.panel_top_frame;

  public static int panel_top_layout = com.milavo.android.R.id.panel_top_layout;

  public static int panel_top_line = com.milavo.android.R.id.panel_top_line;

  public static int priceLayout = com.milavo.android.R.id.priceLayout;

  public static int progressCardView = com.milavo.android.R.id.progressCardView;

  public static int promoBodyText = com.milavo.android.R.id.promoBodyText;

  public static int promoFooterText = com.milavo.android.R.id.promoFooterText;

  public static int promoTitleText = com.milavo.android.R.id.promoTitleText;

  public static int r6 = com.milavo.android.R.id.r6;

  /**
   * recycler, recyclerView, recycler_list_view, listRecycler, list_recycler, card_recycler and
   * screen_recycler are all distinct ids.
   */
  public static int recycler = com.milavo.android.R.id.recycler;

  public static int recyclerView = com.milavo.android.R.id.recyclerView;

  public static int rowsLayout = com.milavo.android.R.id.rowsLayout;

  public static int secondActionEndButton = com.milavo.android.R.id.secondActionEndButton;

  public static int secondActionLayout = com.milavo.android.R.id.secondActionLayout;

  public static int secondActionStartButton = com.milavo.android.R.id.secondActionStartButton;

  public static int secondActionText = com.milavo.android.R.id.secondActionText;

  public static int secondText = com.milavo.android.R.id.secondText;

  public static int sectionTitle = com.milavo.android.R.id.sectionTitle;

  public static int section_title = com.milavo.android.R.id.section_title;

  public static int selection_spinner = com.milavo.android.R.id.selection_spinner;

  public static int separator = com.milavo.android.R.id.separator;

  public static int shadowView = com.milavo.android.R.id.shadowView;

  public static int spinner_card = com.milavo.android.R.id.spinner_card;

  public static int submit_button = com.milavo.android.R.id.submit_button;

  public static int subtitleText = com.milavo.android.R.id.subtitleText;

  public static int swipeRefreshLayout = com.milavo.android.R.id.swipeRefreshLayout;

  public static int thirdActionEndButton = com.milavo.android.R.id.thirdActionEndButton;

  public static int thirdActionLayout = com.milavo.android.R.id.thirdActionLayout;

  public static int thirdActionStartButton = com.milavo.android.R.id.thirdActionStartButton;

  public static int thirdActionText = com.milavo.android.R.id.thirdActionText;

  public static int title_text = com.milavo.android.R.id.title_text;

  public static int toolbarLayout = com.milavo.android.R.id.toolbarLayout;

  public static int topDivider = com.milavo.android.R.id.topDivider;

  public static int top_divider = com.milavo.android.R.id.top_divider;

  public static int totalText = com.milavo.android.R.id.totalText;

  public static int tr = com.milavo.android.R.id.tr;

  /**
   * viewPager, view_pager, main_view_pager and eventDetailViewPager are separate ids.
   */
  public static int viewPager = com.milavo.android.R.id.viewPager;

  public static int wx = com.milavo.android.R.id.wx;

  public static int xr = com.milavo.android.R.id.xr;

  public static int myCouponsTypeIcon = com.milavo.android.R.id.myCouponsTypeIcon;

  public static int relativeItemExpandIcon = com.milavo.android.R.id.relativeItemExpandIcon;

  public static int relativeItemIcon = com.milavo.android.R.id.relativeItemIcon;

  public static int relativeItemTitle = com.milavo.android.R.id.relativeItemTitle;

  public static int Bx = com.milavo.android.R.id.Bx;

  public static int Ex = com.milavo.android.R.id.Ex;

  public static int K2 = com.milavo.android.R.id.K2;

  public static int L2 = com.milavo.android.R.id.L2;

  public static int M2 = com.milavo.android.R.id.M2;

  /**
   * actionBar and action_bar are different ids.
   */
  public static int actionBar = com.milavo.android.R.id.actionBar;

  /**
   * actionButton and action_button are different ids, as are cardActionButton and
   * card_action_button.
   */
  public static int actionButton = com.milavo.android.R.id.actionButton;

  public static int actionView = com.milavo.android.R.id.actionView;

  public static int action_button = com.milavo.android.R.id.action_button;

  public static int amount_value = com.milavo.android.R.id.amount_value;

  public static int balanceInfoContainer = com.milavo.android.R.id.balanceInfoContainer;

  public static int ball_anim_compose_view = com.milavo.android.R.id.ball_anim_compose_view;

  public static int ball_anim_view = com.milavo.android.R.id.ball_anim_view;

  public static int bottom_divider = com.milavo.android.R.id.bottom_divider;

  public static int bottom_icon = com.milavo.android.R.id.bottom_icon;

  public static int button = com.milavo.android.R.id.button;

  public static int buttonContainer = com.milavo.android.R.id.buttonContainer;

  public static int buttonImage = com.milavo.android.R.id.buttonImage;

  public static int buttonLayoutButton = com.milavo.android.R.id.buttonLayoutButton;

  public static int button_frame = com.milavo.android.R.id.button_frame;

  public static int button_row_first_button = com.milavo.android.R.id.button_row_first_button;

  public static int button_row_first_text = com.milavo.android.R.id.button_row_first_text;

  public static int button_row_second_button = com.milavo.android.R.id.button_row_second_button;

  public static int button_row_second_text = com.milavo.android.R.id.button_row_second_text;

  public static int button_row_third_text = com.milavo.android.R.id.button_row_third_text;

  public static int button_text = com.milavo.android.R.id.button_text;

  public static int c9 = com.milavo.android.R.id.c9;

  public static int cancelButton = com.milavo.android.R.id.cancelButton;

  public static int cancelCouponNumber = com.milavo.android.R.id.cancelCouponNumber;

  public static int cardRecyclerCard = com.milavo.android.R.id.cardRecyclerCard;

  public static int cardRecyclerDivider = com.milavo.android.R.id.cardRecyclerDivider;

  public static int cardRecyclerFirstRow = com.milavo.android.R.id.cardRecyclerFirstRow;

  public static int cardRecyclerFirstText = com.milavo.android.R.id.cardRecyclerFirstText;

  public static int cardRecyclerHeader = com.milavo.android.R.id.cardRecyclerHeader;

  public static int cardRecyclerIcon = com.milavo.android.R.id.cardRecyclerIcon;

  public static int cardRecyclerImage = com.milavo.android.R.id.cardRecyclerImage;

  public static int cardRecyclerList = com.milavo.android.R.id.cardRecyclerList;

  public static int cardRecyclerSecondRow = com.milavo.android.R.id.cardRecyclerSecondRow;

  public static int cardRecyclerSecondText = com.milavo.android.R.id.cardRecyclerSecondText;

  public static int cardRecyclerSubtitle = com.milavo.android.R.id.cardRecyclerSubtitle;

  public static int cardRecyclerTitle = com.milavo.android.R.id.cardRecyclerTitle;

  public static int card_action_button = com.milavo.android.R.id.card_action_button;

  public static int card_amount_text = com.milavo.android.R.id.card_amount_text;

  public static int card_badge = com.milavo.android.R.id.card_badge;

  public static int card_container = com.milavo.android.R.id.card_container;

  public static int card_content = com.milavo.android.R.id.card_content;

  public static int card_divider = com.milavo.android.R.id.card_divider;

  public static int card_first_container = com.milavo.android.R.id.card_first_container;

  public static int card_first_label = com.milavo.android.R.id.card_first_label;

  public static int card_grid_button = com.milavo.android.R.id.card_grid_button;

  public static int card_grid_first_card = com.milavo.android.R.id.card_grid_first_card;

  public static int card_grid_first_card_text = com.milavo.android.R.id.card_grid_first_card_text;

  public static int card_grid_first_list = com.milavo.android.R.id.card_grid_first_list;

  public static int card_grid_fourth_card = com.milavo.android.R.id.card_grid_fourth_card;

  public static int card_grid_fourth_card_text = com.milavo.android.R.id.card_grid_fourth_card_text;

  public static int card_grid_header = com.milavo.android.R.id.card_grid_header;

  public static int card_grid_image_button = com.milavo.android.R.id.card_grid_image_button;

  public static int card_grid_list_title = com.milavo.android.R.id.card_grid_list_title;

  public static int card_grid_second_card = com.milavo.android.R.id.card_grid_second_card;

  public static int card_grid_second_card_text = com.milavo.android.R.id.card_grid_second_card_text;

  public static int card_grid_second_list = com.milavo.android.R.id.card_grid_second_list;

  public static int card_grid_subtitle = com.milavo.android.R.id.card_grid_subtitle;

  public static int card_grid_third_card = com.milavo.android.R.id.card_grid_third_card;

  public static int card_grid_title = com.milavo.android.R.id.card_grid_title;

  public static int card_icon = com.milavo.android.R.id.card_icon;

  public static int card_recycler = com.milavo.android.R.id.card_recycler;

  public static int card_second_container = com.milavo.android.R.id.card_second_container;

  public static int card_second_label = com.milavo.android.R.id.card_second_label;

  public static int card_second_text = com.milavo.android.R.id.card_second_text;

  public static int card_status = com.milavo.android.R.id.card_status;

  public static int card_sub_title = com.milavo.android.R.id.card_sub_title;

  public static int card_subtitle = com.milavo.android.R.id.card_subtitle;

  public static int card_tabs = com.milavo.android.R.id.card_tabs;

  public static int card_third_text = com.milavo.android.R.id.card_third_text;

  public static int card_title = com.milavo.android.R.id.card_title;

  public static int card_top_image = com.milavo.android.R.id.card_top_image;

  public static int card_value = com.milavo.android.R.id.card_value;

  public static int card_view = com.milavo.android.R.id.card_view;

  public static int check = com.milavo.android.R.id.check;

  public static int check_box_row_button = com.milavo.android.R.id.check_box_row_button;

  public static int check_box_row_check_box = com.milavo.android.R.id.check_box_row_check_box;

  public static int check_box_row_first_text = com.milavo.android.R.id.check_box_row_first_text;

  public static int check_box_row_second_text = com.milavo.android.R.id.check_box_row_second_text;

  public static int check_box_view = com.milavo.android.R.id.check_box_view;

  public static int check_container = com.milavo.android.R.id.check_container;

  public static int check_image = com.milavo.android.R.id.check_image;

  public static int check_sub_title = com.milavo.android.R.id.check_sub_title;

  public static int check_title = com.milavo.android.R.id.check_title;

  public static int clearButton = com.milavo.android.R.id.clearButton;

  public static int closeButton = com.milavo.android.R.id.closeButton;

  public static int cmbCurrencyType = com.milavo.android.R.id.cmbCurrencyType;

  public static int commentaryIconLayout = com.milavo.android.R.id.commentaryIconLayout;

  public static int couponAmountBottomBarTitle = com.milavo.android.R.id.couponAmountBottomBarTitle;

  public static int couponDetail = com.milavo.android.R.id.couponDetail;

  public static int couponDetailButton = com.milavo.android.R.id.couponDetailButton;

  /**
   * There are three coupon event views, but only the first two have a Layout id.
   */
  public static int couponEventFirstLayout = com.milavo.android.R.id.couponEventFirstLayout;

  public static int couponEventFirstView = com.milavo.android.R.id.couponEventFirstView;

  public static int couponEventSecondLayout = com.milavo.android.R.id.couponEventSecondLayout;

  public static int couponEventSecondView = com.milavo.android.R.id.couponEventSecondView;

  public static int couponEventThirdView = com.milavo.android.R.id.couponEventThirdView;

  public static int couponHeaderContainer = com.milavo.android.R.id.couponHeaderContainer;

  public static int couponHeaderContent = com.milavo.android.R.id.couponHeaderContent;

  /**
   * couponHeaderFirst and couponHeaderSecond each have a Frame, an Icon, a Text and a View id.
   */
  public static int couponHeaderFirstFrame = com.milavo.android.R.id.couponHeaderFirstFrame;

  public static int couponHeaderFirstIcon = com.milavo.android.R.id.couponHeaderFirstIcon;

  public static int couponHeaderFirstText = com.milavo.android.R.id.couponHeaderFirstText;

  public static int couponHeaderFirstView = com.milavo.android.R.id.couponHeaderFirstView;

  public static int couponHeaderSecondFrame = com.milavo.android.R.id.couponHeaderSecondFrame;

  public static int couponHeaderSecondIcon = com.milavo.android.R.id.couponHeaderSecondIcon;

  public static int couponHeaderSecondText = com.milavo.android.R.id.couponHeaderSecondText;

  public static int couponHeaderSecondView = com.milavo.android.R.id.couponHeaderSecondView;

  public static int coupon_action_bar = com.milavo.android.R.id.coupon_action_bar;

  public static int coupon_amount_text = com.milavo.android.R.id.coupon_amount_text;

  public static int coupon_button_content = com.milavo.android.R.id.coupon_button_content;

  public static int coupon_button_text = com.milavo.android.R.id.coupon_button_text;

  public static int coupon_header_text = com.milavo.android.R.id.coupon_header_text;

  public static int coupon_status_text = com.milavo.android.R.id.coupon_status_text;

  public static int coupon_subheader_text = com.milavo.android.R.id.coupon_subheader_text;

  public static int cropButton = com.milavo.android.R.id.cropButton;

  public static int cropOverlayView = com.milavo.android.R.id.cropOverlayView;

  public static int date_value = com.milavo.android.R.id.date_value;

  /**
   * detail_layout, detailLayout and detailsLayout are three separate ids.
   */
  public static int detail_layout = com.milavo.android.R.id.detail_layout;

  public static int divider_line = com.milavo.android.R.id.divider_line;

  public static int dot = com.milavo.android.R.id.dot;

  public static int dotCard = com.milavo.android.R.id.dotCard;

  public static int end_icon = com.milavo.android.R.id.end_icon;

  public static int frameContainer = com.milavo.android.R.id.frameContainer;

  public static int header_button = com.milavo.android.R.id.header_button;

  public static int header_layout = com.milavo.android.R.id.header_layout;

  public static int iconCard = com.milavo.android.R.id.iconCard;

  /**
   * iconImage, icon_image, iconImageView and iconView are four separate ids.
   */
  public static int iconImage = com.milavo.android.R.id.iconImage;

  public static int iconView = com.milavo.android.R.id.iconView;

  public static int imageView = com.milavo.android.R.id.imageView;

  public static int infoLayout = com.milavo.android.R.id.infoLayout;

  public static int labelText = com.milavo.android.R.id.labelText;

  public static int listHead = com.milavo.android.R.id.listHead;

  public static int mainText = com.milavo.android.R.id.mainText;

  public static int multiMainLine = com.milavo.android.R.id.multiMainLine;

  public static int pf = com.milavo.android.R.id.pf;

  public static int rotationButton = com.milavo.android.R.id.rotationButton;

  public static int rotationView = com.milavo.android.R.id.rotationView;

  public static int saveButton = com.milavo.android.R.id.saveButton;

  /**
   * score and scoreText are separate ids.
   */
  public static int score = com.milavo.android.R.id.score;

  public static int sendCoupon = com.milavo.android.R.id.sendCoupon;

  public static int start_icon = com.milavo.android.R.id.start_icon;

  public static int status_label = com.milavo.android.R.id.status_label;

  public static int status_text = com.milavo.android.R.id.status_text;

  public static int status_value = com.milavo.android.R.id.status_value;

  public static int subTitle = com.milavo.android.R.id.subTitle;

  public static int summary_label = com.milavo.android.R.id.summary_label;

  public static int summary_value = com.milavo.android.R.id.summary_value;

  public static int t4 = com.milavo.android.R.id.t4;

  public static int textView = com.milavo.android.R.id.textView;

  public static int title = com.milavo.android.R.id.title;

  public static int top_icon = com.milavo.android.R.id.top_icon;

  public static int total = com.milavo.android.R.id.total;

  public static int two_button_first = com.milavo.android.R.id.two_button_first;

  public static int two_button_image = com.milavo.android.R.id.two_button_image;

  public static int two_button_second = com.milavo.android.R.id.two_button_second;

  public static int two_button_text = com.milavo.android.R.id.two_button_text;

  public static int two_button_title = com.milavo.android.R.id.two_button_title;

  public static int vf = com.milavo.android.R.id.vf;

  public static int w4 = com.milavo.android.R.id.w4;

  public static int Ap = com.milavo.android.R.id.Ap;

  public static int Bp = com.milavo.android.R.id.Bp;

  public static int Dp = com.milavo.android.R.id.Dp;

  public static int Ep = com.milavo.android.R.id.Ep;

  public static int Fp = com.milavo.android.R.id.Fp;

  public static int G6 = com.milavo.android.R.id.G6;

  public static int Gp = com.milavo.android.R.id.Gp;

  public static int H3 = com.milavo.android.R.id.H3;

  public static int I3 = com.milavo.android.R.id.I3;

  public static int Ip = com.milavo.android.R.id.Ip;

  public static int Iw = com.milavo.android.R.id.Iw;

  public static int J3 = com.milavo.android.R.id.J3;

  public static int Jn = com.milavo.android.R.id.Jn;

  public static int Jp = com.milavo.android.R.id.Jp;

  public static int K3 = com.milavo.android.R.id.K3;

  public static int Kn = com.milavo.android.R.id.Kn;

  public static int N6 = com.milavo.android.R.id.N6;

  public static int O6 = com.milavo.android.R.id.O6;

  public static int P6 = com.milavo.android.R.id.P6;

  public static int Tr = com.milavo.android.R.id.Tr;

  public static int Um = com.milavo.android.R.id.Um;

  public static int Vm = com.milavo.android.R.id.Vm;

  public static int Wm = com.milavo.android.R.id.Wm;

  public static int Ym = com.milavo.android.R.id.Ym;

  public static int Zm = com.milavo.android.R.id.Zm;

  public static int action_bar = com.milavo.android.R.id.action_bar;

  public static int an = com.milavo.android.R.id.an;

  public static int be = com.milavo.android.R.id.be;

  public static int bn = com.milavo.android.R.id.bn;

  public static int cardActionButton = com.milavo.android.R.id.cardActionButton;

  public static int cardCheckBox = com.milavo.android.R.id.cardCheckBox;

  public static int ce = com.milavo.android.R.id.ce;

  public static int commentInputContainer = com.milavo.android.R.id.commentInputContainer;

  public static int fifth_menu_button = com.milavo.android.R.id.fifth_menu_button;

  public static int firstSwitch = com.milavo.android.R.id.firstSwitch;

  public static int first_menu_button = com.milavo.android.R.id.first_menu_button;

  public static int fourth_menu_button = com.milavo.android.R.id.fourth_menu_button;

  public static int hi = com.milavo.android.R.id.hi;

  public static int list = com.milavo.android.R.id.list;

  public static int listRecycler = com.milavo.android.R.id.listRecycler;

  public static int listSubtitleText = com.milavo.android.R.id.listSubtitleText;

  public static int listTitleText = com.milavo.android.R.id.listTitleText;

  public static int lx = com.milavo.android.R.id.lx;

  public static int m7 = com.milavo.android.R.id.m7;

  public static int messageText = com.milavo.android.R.id.messageText;

  public static int mx = com.milavo.android.R.id.mx;

  public static int r0 = com.milavo.android.R.id.r0;

  public static int s7 = com.milavo.android.R.id.s7;

  public static int secondSwitch = com.milavo.android.R.id.secondSwitch;

  public static int second_menu_button = com.milavo.android.R.id.second_menu_button;

  public static int socialCouponCardFirstText = com.milavo.android.R.id.socialCouponCardFirstText;

  public static int socialCouponCardSecondText = com.milavo.android.R.id.socialCouponCardSecondText;

  public static int socialCouponCardThirdText = com.milavo.android.R.id.socialCouponCardThirdText;

  public static int sports_container = com.milavo.android.R.id.sports_container;

  public static int sports_frame = com.milavo.android.R.id.sports_frame;

  public static int sports_recycler = com.milavo.android.R.id.sports_recycler;

  public static int sports_text = com.milavo.android.R.id.sports_text;

  /**
   * statsFirst and statsSecond each have a Row, a Title and Value1 to Value6: twelve value ids in
   * two parallel rows.
   */
  public static int statsFirstRow = com.milavo.android.R.id.statsFirstRow;

  public static int statsFirstTitle = com.milavo.android.R.id.statsFirstTitle;

  public static int statsFirstValue1 = com.milavo.android.R.id.statsFirstValue1;

  public static int statsFirstValue2 = com.milavo.android.R.id.statsFirstValue2;

  public static int statsFirstValue3 = com.milavo.android.R.id.statsFirstValue3;

  public static int statsFirstValue4 = com.milavo.android.R.id.statsFirstValue4;

  public static int statsFirstValue5 = com.milavo.android.R.id.statsFirstValue5;

  public static int statsFirstValue6 = com.milavo.android.R.id.statsFirstValue6;

  public static int statsSecondRow = com.milavo.android.R.id.statsSecondRow;

  public static int statsSecondTitle = com.milavo.android.R.id.statsSecondTitle;

  public static int statsSecondValue1 = com.milavo.android.R.id.statsSecondValue1;

  public static int statsSecondValue2 = com.milavo.android.R.id.statsSecondValue2;

  public static int statsSecondValue3 = com.milavo.android.R.id.statsSecondValue3;

  public static int statsSecondValue4 = com.milavo.android.R.id.statsSecondValue4;

  public static int statsSecondValue5 = com.milavo.android.R.id.statsSecondValue5;

  public static int statsSecondValue6 = com.milavo.android.R.id.statsSecondValue6;

  public static int summary_container = com.milavo.android.R.id.summary_container;

  public static int summary_title = com.milavo.android.R.id.summary_title;

  public static int switchButton = com.milavo.android.R.id.switchButton;

  public static int switchDivider = com.milavo.android.R.id.switchDivider;

  public static int switchIcon = com.milavo.android.R.id.switchIcon;

  public static int switchIconFrame = com.milavo.android.R.id.switchIconFrame;

  public static int switchTitle = com.milavo.android.R.id.switchTitle;

  public static int tab_layout = com.milavo.android.R.id.tab_layout;

  public static int text = com.milavo.android.R.id.text;

  public static int third_menu_button = com.milavo.android.R.id.third_menu_button;

  public static int toolbar_action_bar = com.milavo.android.R.id.toolbar_action_bar;

  public static int toolbar_info_text = com.milavo.android.R.id.toolbar_info_text;

  public static int two_text_row_first_text = com.milavo.android.R.id.two_text_row_first_text;

  public static int two_text_row_second_text = com.milavo.android.R.id.two_text_row_second_text;

  public static int v9 = com.milavo.android.R.id.v9;

  public static int va = com.milavo.android.R.id.va;

  public static int view_pager = com.milavo.android.R.id.view_pager;

  public static int w7 = com.milavo.android.R.id.w7;

  public static int web_page_button = com.milavo.android.R.id.web_page_button;

  public static int web_page_image = com.milavo.android.R.id.web_page_image;

  public static int web_page_view = com.milavo.android.R.id.web_page_view;

  public static int wl = com.milavo.android.R.id.wl;

  public static int wp = com.milavo.android.R.id.wp;

  public static int x7 = com.milavo.android.R.id.x7;

  public static int xp = com.milavo.android.R.id.xp;

  public static int y0 = com.milavo.android.R.id.y0;

  public static int y7 = com.milavo.android.R.id.y7;

  public static int y9 = com.milavo.android.R.id.y9;

  public static int youtubePlayerView = com.milavo.android.R.id.youtubePlayerView;

  public static int yp = com.milavo.android.R.id.yp;

  public static int z9 = com.milavo.android.R.id.z9;

  public static int avatar = com.milavo.android.R.id.avatar;

  public static int badgeText = com.milavo.android.R.id.badgeText;

  public static int countText = com.milavo.android.R.id.countText;

  public static int dateText = com.milavo.android.R.id.dateText;

  public static int detailsLayout = com.milavo.android.R.id.detailsLayout;

  public static int deviderTop = com.milavo.android.R.id.deviderTop;

  public static int dialog_button_action = com.milavo.android.R.id.dialog_button_action;

  public static int dialog_text_four = com.milavo.android.R.id.dialog_text_four;

  public static int dialog_text_one = com.milavo.android.R.id.dialog_text_one;

  public static int dialog_text_three = com.milavo.android.R.id.dialog_text_three;

  public static int dialog_text_two = com.milavo.android.R.id.dialog_text_two;

  public static int filterActionBar = com.milavo.android.R.id.filterActionBar;

  public static int filterCard = com.milavo.android.R.id.filterCard;

  public static int filterCheckBox = com.milavo.android.R.id.filterCheckBox;

  /**
   * filterFirstInput to filterTenthInput each pair with a matching InputLayout id. Only the first
   * four have Layout and Text ids, and only the first two have Spinner, Button and ActionButton
   * ids.
   */
  public static int filterEighthInput = com.milavo.android.R.id.filterEighthInput;

  public static int filterEighthInputLayout = com.milavo.android.R.id.filterEighthInputLayout;

  public static int filterFifthInput = com.milavo.android.R.id.filterFifthInput;

  public static int filterFifthInputLayout = com.milavo.android.R.id.filterFifthInputLayout;

  public static int filterFirstActionButton = com.milavo.android.R.id.filterFirstActionButton;

  public static int filterFirstButton = com.milavo.android.R.id.filterFirstButton;

  public static int filterFirstInput = com.milavo.android.R.id.filterFirstInput;

  public static int filterFirstInputLayout = com.milavo.android.R.id.filterFirstInputLayout;

  public static int filterFirstLayout = com.milavo.android.R.id.filterFirstLayout;

  public static int filterFirstSpinner = com.milavo.android.R.id.filterFirstSpinner;

  public static int filterFirstText = com.milavo.android.R.id.filterFirstText;

  public static int filterFourthInput = com.milavo.android.R.id.filterFourthInput;

  public static int filterFourthInputLayout = com.milavo.android.R.id.filterFourthInputLayout;

  public static int filterFourthLayout = com.milavo.android.R.id.filterFourthLayout;

  public static int filterFourthText = com.milavo.android.R.id.filterFourthText;

  public static int filterImage = com.milavo.android.R.id.filterImage;

  public static int filterInfoText = com.milavo.android.R.id.filterInfoText;

  public static int filterInnerLayout = com.milavo.android.R.id.filterInnerLayout;

  public static int filterNinthInput = com.milavo.android.R.id.filterNinthInput;

  public static int filterNinthInputLayout = com.milavo.android.R.id.filterNinthInputLayout;

  public static int filterSecondActionButton = com.milavo.android.R.id.filterSecondActionButton;

  public static int filterSecondButton = com.milavo.android.R.id.filterSecondButton;

  public static int filterSecondInput = com.milavo.android.R.id.filterSecondInput;

  public static int filterSecondInputLayout = com.milavo.android.R.id.filterSecondInputLayout;

  public static int filterSecondLayout = com.milavo.android.R.id.filterSecondLayout;

  public static int filterSecondSpinner = com.milavo.android.R.id.filterSecondSpinner;

  public static int filterSecondText = com.milavo.android.R.id.filterSecondText;

  public static int filterSettingsView = com.milavo.android.R.id.filterSettingsView;

  public static int filterSeventhInput = com.milavo.android.R.id.filterSeventhInput;

  public static int filterSeventhInputLayout = com.milavo.android.R.id.filterSeventhInputLayout;

  public static int filterSixthInput = com.milavo.android.R.id.filterSixthInput;

  public static int filterSixthInputLayout = com.milavo.android.R.id.filterSixthInputLayout;

  public static int filterTenthInput = com.milavo.android.R.id.filterTenthInput;

  public static int filterTenthInputLayout = com.milavo.android.R.id.filterTenthInputLayout;

  public static int filterTextView = com.milavo.android.R.id.filterTextView;

  public static int filterThirdInput = com.milavo.android.R.id.filterThirdInput;

  public static int filterThirdInputLayout = com.milavo.android.R.id.filterThirdInputLayout;

  public static int filterThirdLayout = com.milavo.android.R.id.filterThirdLayout;

  public static int filterThirdText = com.milavo.android.R.id.filterThirdText;

  public static int footerText = com.milavo.android.R.id.footerText;

  public static int formButton = com.milavo.android.R.id.formButton;

  public static int formCard = com.milavo.android.R.id.formCard;

  public static int formCardImage = com.milavo.android.R.id.formCardImage;

  public static int formContainer = com.milavo.android.R.id.formContainer;

  public static int formContainerImage = com.milavo.android.R.id.formContainerImage;

  public static int formEmptyState = com.milavo.android.R.id.formEmptyState;

  /**
   * formFirst and formSecond each have Input, Layout, List and Text ids.
   */
  public static int formFirstInput = com.milavo.android.R.id.formFirstInput;

  public static int formFirstLayout = com.milavo.android.R.id.formFirstLayout;

  public static int formFirstList = com.milavo.android.R.id.formFirstList;

  public static int formFirstText = com.milavo.android.R.id.formFirstText;

  public static int formHeaderSubtitle = com.milavo.android.R.id.formHeaderSubtitle;

  public static int formHeaderTitle = com.milavo.android.R.id.formHeaderTitle;

  public static int formInfoText = com.milavo.android.R.id.formInfoText;

  public static int formRowImage = com.milavo.android.R.id.formRowImage;

  public static int formRowLayout = com.milavo.android.R.id.formRowLayout;

  public static int formSecondInput = com.milavo.android.R.id.formSecondInput;

  public static int formSecondLayout = com.milavo.android.R.id.formSecondLayout;

  public static int formSecondList = com.milavo.android.R.id.formSecondList;

  public static int formSecondText = com.milavo.android.R.id.formSecondText;

  /**
   * frameFirstText/frame_first_text and frameSecondText/frame_second_text are pairs of separate
   * ids.
   */
  public static int frameFirstText = com.milavo.android.R.id.frameFirstText;

  public static int frameSecondText = com.milavo.android.R.id.frameSecondText;

  public static int frame_first_text = com.milavo.android.R.id.frame_first_text;

  public static int frame_header_text = com.milavo.android.R.id.frame_header_text;

  public static int frame_label = com.milavo.android.R.id.frame_label;

  public static int frame_left_text = com.milavo.android.R.id.frame_left_text;

  public static int frame_right_text = com.milavo.android.R.id.frame_right_text;

  public static int frame_second_text = com.milavo.android.R.id.frame_second_text;

  public static int frame_third_text = com.milavo.android.R.id.frame_third_text;

  public static int groupItemLayout = com.milavo.android.R.id.groupItemLayout;

  public static int headerIcon = com.milavo.android.R.id.headerIcon;

  public static int iconTextItemIcon = com.milavo.android.R.id.iconTextItemIcon;

  public static int iconTextItemLabel = com.milavo.android.R.id.iconTextItemLabel;

  public static int image = com.milavo.android.R.id.image;

  public static int imageView2 = com.milavo.android.R.id.imageView2;

  public static int image_card_button = com.milavo.android.R.id.image_card_button;

  public static int image_card_frame = com.milavo.android.R.id.image_card_frame;

  public static int image_card_image = com.milavo.android.R.id.image_card_image;

  public static int image_card_text = com.milavo.android.R.id.image_card_text;

  public static int image_card_view = com.milavo.android.R.id.image_card_view;

  public static int infoText = com.milavo.android.R.id.infoText;

  public static int input_form_cancel_button = com.milavo.android.R.id.input_form_cancel_button;

  public static int input_form_confirm_button = com.milavo.android.R.id.input_form_confirm_button;

  public static int input_form_edit_text = com.milavo.android.R.id.input_form_edit_text;

  public static int input_form_layout = com.milavo.android.R.id.input_form_layout;

  public static int input_form_message = com.milavo.android.R.id.input_form_message;

  public static int input_form_title = com.milavo.android.R.id.input_form_title;

  public static int item_image_text_icon = com.milavo.android.R.id.item_image_text_icon;

  public static int item_image_text_label = com.milavo.android.R.id.item_image_text_label;

  public static int jk = com.milavo.android.R.id.jk;

  public static int leadingImage = com.milavo.android.R.id.leadingImage;

  public static int leftButton = com.milavo.android.R.id.leftButton;

  public static int limitContainer = com.milavo.android.R.id.limitContainer;

  public static int limitImage = com.milavo.android.R.id.limitImage;

  public static int line1 = com.milavo.android.R.id.line1;

  public static int linearContainer = com.milavo.android.R.id.linearContainer;

  public static int list_bottom_container = com.milavo.android.R.id.list_bottom_container;

  public static int list_button = com.milavo.android.R.id.list_button;

  public static int list_card = com.milavo.android.R.id.list_card;

  public static int list_card_image = com.milavo.android.R.id.list_card_image;

  public static int list_empty_state = com.milavo.android.R.id.list_empty_state;

  public static int list_frame = com.milavo.android.R.id.list_frame;

  public static int list_image = com.milavo.android.R.id.list_image;

  public static int list_input = com.milavo.android.R.id.list_input;

  public static int list_label = com.milavo.android.R.id.list_label;

  public static int list_recycler = com.milavo.android.R.id.list_recycler;

  public static int list_secondary_recycler = com.milavo.android.R.id.list_secondary_recycler;

  public static int list_section = com.milavo.android.R.id.list_section;

  public static int list_text = com.milavo.android.R.id.list_text;

  public static int list_title = com.milavo.android.R.id.list_title;

  public static int list_top_container = com.milavo.android.R.id.list_top_container;

  public static int logo = com.milavo.android.R.id.logo;

  public static int minusImageRight = com.milavo.android.R.id.minusImageRight;

  public static int nameText = com.milavo.android.R.id.nameText;

  public static int numpadLimitInputText = com.milavo.android.R.id.numpadLimitInputText;

  public static int parameterText = com.milavo.android.R.id.parameterText;

  public static int plusImageRight = com.milavo.android.R.id.plusImageRight;

  public static int primaryText = com.milavo.android.R.id.primaryText;

  public static int removeLimitImage = com.milavo.android.R.id.removeLimitImage;

  public static int rightButton = com.milavo.android.R.id.rightButton;

  public static int scoreText = com.milavo.android.R.id.scoreText;

  public static int secondaryText = com.milavo.android.R.id.secondaryText;

  /**
   * The slip ids describe four rows. The first three have Image, Label and Row ids; the second to
   * fourth have Container ids; the first two have Divider ids; and the fourth has only Row and
   * Container.
   */
  public static int slipContainer = com.milavo.android.R.id.slipContainer;

  public static int slipFirstDivider = com.milavo.android.R.id.slipFirstDivider;

  public static int slipFirstImage = com.milavo.android.R.id.slipFirstImage;

  public static int slipFirstLabel = com.milavo.android.R.id.slipFirstLabel;

  public static int slipFirstRow = com.milavo.android.R.id.slipFirstRow;

  public static int slipFourthContainer = com.milavo.android.R.id.slipFourthContainer;

  public static int slipFourthRow = com.milavo.android.R.id.slipFourthRow;

  public static int slipRelativeLayout = com.milavo.android.R.id.slipRelativeLayout;

  public static int slipSecondContainer = com.milavo.android.R.id.slipSecondContainer;

  public static int slipSecondDivider = com.milavo.android.R.id.slipSecondDivider;

  public static int slipSecondImage = com.milavo.android.R.id.slipSecondImage;

  public static int slipSecondLabel = com.milavo.android.R.id.slipSecondLabel;

  public static int slipSecondRow = com.milavo.android.R.id.slipSecondRow;

  public static int slipThirdContainer = com.milavo.android.R.id.slipThirdContainer;

  public static int slipThirdImage = com.milavo.android.R.id.slipThirdImage;

  public static int slipThirdLabel = com.milavo.android.R.id.slipThirdLabel;

  public static int slipThirdRow = com.milavo.android.R.id.slipThirdRow;

  public static int statusText = com.milavo.android.R.id.statusText;

  public static int submitButton = com.milavo.android.R.id.submitButton;

  public static int text_view = com.milavo.android.R.id.text_view;

  public static int timeText = com.milavo.android.R.id.timeText;

  public static int trailLayout = com.milavo.android.R.id.trailLayout;

  public static int trailingImage = com.milavo.android.R.id.trailingImage;

  public static int valueText = com.milavo.android.R.id.valueText;

  public static int action_bar_title = com.milavo.android.R.id.action_bar_title;

  public static int action_text_first_button = com.milavo.android.R.id.action_text_first_button;

  public static int action_text_second_button = com.milavo.android.R.id.action_text_second_button;

  public static int activitiesActionBar = com.milavo.android.R.id.activitiesActionBar;

  public static int activitiesButton = com.milavo.android.R.id.activitiesButton;

  public static int activitiesEmptyState = com.milavo.android.R.id.activitiesEmptyState;

  public static int activitiesFilterLayout = com.milavo.android.R.id.activitiesFilterLayout;

  /**
   * activitiesFirst and activitiesSecond each have Input, InputContainer and InputLayout ids.
   */
  public static int activitiesFirstInput = com.milavo.android.R.id.activitiesFirstInput;

  public static int activitiesFirstInputContainer = com.milavo.android.R.id.activitiesFirstInputContainer;

  public static int activitiesFirstInputLayout = com.milavo.android.R.id.activitiesFirstInputLayout;

  public static int activitiesInfoLayout = com.milavo.android.R.id.activitiesInfoLayout;

  public static int activitiesInfoText = com.milavo.android.R.id.activitiesInfoText;

  public static int activitiesSecondInput = com.milavo.android.R.id.activitiesSecondInput;

  public static int activitiesSecondInputContainer = com.milavo.android.R.id.activitiesSecondInputContainer;

  public static int activitiesSecondInputLayout = com.milavo.android.R.id.activitiesSecondInputLayout;

  public static int activitiesTitle = com.milavo.android.R.id.activitiesTitle;

  public static int firstIconButton = com.milavo.android.R.id.firstIconButton;

  public static int firstInput = com.milavo.android.R.id.firstInput;

  public static int firstInputLayout = com.milavo.android.R.id.firstInputLayout;

  public static int firstToggleButton = com.milavo.android.R.id.firstToggleButton;

  public static int first_info_text = com.milavo.android.R.id.first_info_text;

  public static int formLayout = com.milavo.android.R.id.formLayout;

  public static int fourth_info_text = com.milavo.android.R.id.fourth_info_text;

  public static int header_container = com.milavo.android.R.id.header_container;

  public static int inputsLayout = com.milavo.android.R.id.inputsLayout;

  public static int noteText = com.milavo.android.R.id.noteText;

  public static int noticeLayout = com.milavo.android.R.id.noticeLayout;

  public static int noticeText = com.milavo.android.R.id.noticeText;

  /**
   * rowOne to rowFive each have Icon, Layout and Text ids.
   */
  public static int rowFiveIcon = com.milavo.android.R.id.rowFiveIcon;

  public static int rowFiveLayout = com.milavo.android.R.id.rowFiveLayout;

  public static int rowFiveText = com.milavo.android.R.id.rowFiveText;

  public static int rowFourIcon = com.milavo.android.R.id.rowFourIcon;

  public static int rowFourLayout = com.milavo.android.R.id.rowFourLayout;

  public static int rowFourText = com.milavo.android.R.id.rowFourText;

  public static int rowOneIcon = com.milavo.android.R.id.rowOneIcon;

  public static int rowOneLayout = com.milavo.android.R.id.rowOneLayout;

  public static int rowOneText = com.milavo.android.R.id.rowOneText;

  public static int rowThreeIcon = com.milavo.android.R.id.rowThreeIcon;

  public static int rowThreeLayout = com.milavo.android.R.id.rowThreeLayout;

  public static int rowThreeText = com.milavo.android.R.id.rowThreeText;

  public static int rowTwoIcon = com.milavo.android.R.id.rowTwoIcon;

  public static int rowTwoLayout = com.milavo.android.R.id.rowTwoLayout;

  public static int rowTwoText = com.milavo.android.R.id.rowTwoText;

  public static int rowsContainer = com.milavo.android.R.id.rowsContainer;

  public static int screen_recycler = com.milavo.android.R.id.screen_recycler;

  public static int screen_web_view = com.milavo.android.R.id.screen_web_view;

  public static int search_bar = com.milavo.android.R.id.search_bar;

  public static int secondIconButton = com.milavo.android.R.id.secondIconButton;

  public static int secondInput = com.milavo.android.R.id.secondInput;

  public static int secondInputLayout = com.milavo.android.R.id.secondInputLayout;

  public static int secondToggleButton = com.milavo.android.R.id.secondToggleButton;

  public static int second_info_text = com.milavo.android.R.id.second_info_text;

  public static int settingsActionBar = com.milavo.android.R.id.settingsActionBar;

  public static int settingsFilter = com.milavo.android.R.id.settingsFilter;

  public static int settingsFirstSwitch = com.milavo.android.R.id.settingsFirstSwitch;

  public static int settingsSecondSwitch = com.milavo.android.R.id.settingsSecondSwitch;

  public static int settingsThirdSwitch = com.milavo.android.R.id.settingsThirdSwitch;

  public static int thirdInput = com.milavo.android.R.id.thirdInput;

  public static int thirdInputLayout = com.milavo.android.R.id.thirdInputLayout;

  public static int third_info_text = com.milavo.android.R.id.third_info_text;

  /**
   * Reads R.id.container, the same id that contentFrame reads further down, so both fields start
   * with one value.
   */
  public static int mainHeaderContainer = com.milavo.android.R.id.container;


  public static int web_empty_state = com.milavo.android.R.id.web_empty_state;

  public static int web_view = com.milavo.android.R.id.web_view;


  public static int actionBarView = com.milavo.android.R.id.actionBarView;

  /**
   * Reads R.id.container, not R.id.content_frame, and starts equal to mainHeaderContainer.
   */
  public static int contentFrame = com.milavo.android.R.id.container;


  public static int emptyStateView = com.milavo.android.R.id.emptyStateView;

  public static int contentText = com.milavo.android.R.id.contentText;

  /**
   * webView, web_view, gameWebView, screen_web_view and web_page_view are distinct ids.
   */
  public static int webView = com.milavo.android.R.id.webView;

  public static int coupon_header = com.milavo.android.R.id.coupon_header;

  public static int coupon_container = com.milavo.android.R.id.coupon_container;

  public static int coupon_title_text = com.milavo.android.R.id.coupon_title_text;
  /**
   * couponsSwipeRefresh, swipeRefreshLayout and swipe_layout are three separate ids.
   */
  public static int couponsSwipeRefresh = com.milavo.android.R.id.couponsSwipeRefresh;

  public static int gameHeader = com.milavo.android.R.id.gameHeader;

  public static int gameWebView = com.milavo.android.R.id.gameWebView;

  public static int gameImage = com.milavo.android.R.id.gameImage;

  public static int gameBallAnim = com.milavo.android.R.id.gameBallAnim;

  public static int gameLottie = com.milavo.android.R.id.gameLottie;

  public static int tabsLayout = com.milavo.android.R.id.tabsLayout;
  public static int tabDivider = com.milavo.android.R.id.tabDivider;
  /**
   * ballAnim, gameBallAnim, ball_anim_view and ball_anim_compose_view are separate ids.
   */
  public static int ballAnim = com.milavo.android.R.id.ballAnim;
  // pool betting: the results and coupon confirm screens' views.
  public static int modalMenu = com.milavo.android.R.id.modalMenu;
  public static int footerGroup = com.milavo.android.R.id.footerGroup;
  public static int betFooter = com.milavo.android.R.id.betFooter;
  public static int useBonusContainer = com.milavo.android.R.id.useBonusContainer;
  public static int reklamBox = com.milavo.android.R.id.reklamBox;
  public static int clearImage = com.milavo.android.R.id.clearImage;
  /**
   * multiLine, multiMainLine and textMulti are three separate ids.
   */
  public static int multiLine = com.milavo.android.R.id.multiLine;
  public static int actionSpinner = com.milavo.android.R.id.actionSpinner;
  public static int contentContainer = com.milavo.android.R.id.contentContainer;
  public static int textMulti = com.milavo.android.R.id.textMulti;
  public static int scroll = com.milavo.android.R.id.scroll;
  public static int eventDetailConstraintLayout = com.milavo.android.R.id.eventDetailConstraintLayout;
  public static int eventDetailFirstView = com.milavo.android.R.id.eventDetailFirstView;
  public static int eventDetailSecondView = com.milavo.android.R.id.eventDetailSecondView;
  public static int eventDetailViewPager = com.milavo.android.R.id.eventDetailViewPager;
  public static int eventDetailCouponButton = com.milavo.android.R.id.eventDetailCouponButton;
    /**
     * The cards-prefixed ids differ from matchInfo, cardTexts and selectableCard at the top of the
     * class, and from matchInfoView.
     */
    public static int cardsMatchInfo = com.milavo.android.R.id.cardsMatchInfo;
    public static int cardsCardTexts = com.milavo.android.R.id.cardsCardTexts;
    public static int cardsRecycler = com.milavo.android.R.id.cardsRecycler;
    public static int cardsSelectableCard = com.milavo.android.R.id.cardsSelectableCard;
    public static int cardsSixthCard = com.milavo.android.R.id.cardsSixthCard;
    public static int label1 = com.milavo.android.R.id.label1;
    public static int formTitleText = com.milavo.android.R.id.formTitleText;
    public static int cardView = com.milavo.android.R.id.cardView;
    /**
     * spinner, spinner_card, spinner_container, actionSpinner, formSpinner and selection_spinner
     * are separate ids.
     */
    public static int spinner = com.milavo.android.R.id.spinner;
    /**
     * inputLayout and inputEdit differ from input_layout and input_edit_text, and from
     * formInputLayout and formInput.
     */
    public static int inputLayout = com.milavo.android.R.id.inputLayout;
    public static int inputEdit = com.milavo.android.R.id.inputEdit;
    public static int label2 = com.milavo.android.R.id.label2;
    public static int label3 = com.milavo.android.R.id.label3;
    public static int label4 = com.milavo.android.R.id.label4;
    public static int label6 = com.milavo.android.R.id.label6;
    public static int label7 = com.milavo.android.R.id.label7;
    public static int label8 = com.milavo.android.R.id.label8;
    public static int label9 = com.milavo.android.R.id.label9;
    public static int emptyContainer = com.milavo.android.R.id.emptyContainer;
    /**
     * confirmButton is a different id from input_form_confirm_button.
     */
    public static int confirmButton = com.milavo.android.R.id.confirmButton;
    public static int subtitle_text = com.milavo.android.R.id.subtitle_text;
    public static int content_card = com.milavo.android.R.id.content_card;
    public static int spinner_container = com.milavo.android.R.id.spinner_container;
    public static int spinner_label = com.milavo.android.R.id.spinner_label;
    public static int primary_button = com.milavo.android.R.id.primary_button;
    public static int info_container = com.milavo.android.R.id.info_container;
    public static int details_text = com.milavo.android.R.id.details_text;
    public static int guideline_start = com.milavo.android.R.id.guideline_start;
    public static int guideline_end = com.milavo.android.R.id.guideline_end;
    public static int guideline_center = com.milavo.android.R.id.guideline_center;
    public static int secondary_button = com.milavo.android.R.id.secondary_button;
    public static int footer_container = com.milavo.android.R.id.footer_container;
    public static int note_text = com.milavo.android.R.id.note_text;
  /**
   * logoView and logo are separate ids.
   */
  public static int logoView = com.milavo.android.R.id.logoView;
  public static int rightSection = com.milavo.android.R.id.rightSection;
  public static int arrowView = com.milavo.android.R.id.arrowView;
  public static int matchInfoView = com.milavo.android.R.id.matchInfoView;
  public static int leftSection = com.milavo.android.R.id.leftSection;
  public static int chatView = com.milavo.android.R.id.chatView;
    public static int formHeaderText = com.milavo.android.R.id.formHeaderText;
    public static int formSelectorLayout = com.milavo.android.R.id.formSelectorLayout;
    public static int formSpinner = com.milavo.android.R.id.formSpinner;
    public static int formInputLayout = com.milavo.android.R.id.formInputLayout;
    public static int formInput = com.milavo.android.R.id.formInput;
    /**
     * formFirstButton/formSecondButton and formFirstSection/formSecondSection come in first/second
     * pairs.
     */
    public static int formSecondButton = com.milavo.android.R.id.formSecondButton;
    public static int formFirstSection = com.milavo.android.R.id.formFirstSection;
    public static int formFooterText = com.milavo.android.R.id.formFooterText;
    public static int formButtonsLayout = com.milavo.android.R.id.formButtonsLayout;
    public static int formFirstButton = com.milavo.android.R.id.formFirstButton;
    public static int formSecondSection = com.milavo.android.R.id.formSecondSection;
    public static int formNoteText = com.milavo.android.R.id.formNoteText;
  // social: the post detail
  public static int custom_actionbar_view = com.milavo.android.R.id.custom_actionbar_view;
  /**
   * swipe_layout is a different id from swipeRefreshLayout and couponsSwipeRefresh.
   */
  public static int swipe_layout = com.milavo.android.R.id.swipe_layout;
    public static int eventDetailImage = com.milavo.android.R.id.eventDetailImage;
    /**
     * eventDetailFrame reads R.id.bottomSheetBehavior rather than an eventDetail-named id.
     * Renaming that resource means changing this reference.
     */
    public static int eventDetailFrame = com.milavo.android.R.id.bottomSheetBehavior;
  // social: the social settings
  public static int op = com.milavo.android.R.id.socialSettingsActionBar;
  public static int Mh = com.milavo.android.R.id.socialSettingsContent;
  public static int t9 = com.milavo.android.R.id.socialSettingsAvatar;
  public static int d4 = com.milavo.android.R.id.socialSettingsMessage;
  public static int S6 = com.milavo.android.R.id.socialSettingsNicknameLayout;
  public static int Mo = com.milavo.android.R.id.socialSettingsFollowersOnly;
  public static int Go = com.milavo.android.R.id.socialSettingsComments;
  public static int Zi = com.milavo.android.R.id.socialSettingsNotifications;
  public static int K6 = com.milavo.android.R.id.socialSettingsMessageCard;
  public static int Lb = com.milavo.android.R.id.socialSettingsMessageIcon;
  public static int Ss = com.milavo.android.R.id.socialSettingsChangePhoto;
    /**
     * The snake_case match_ ids form their own set, separate from the camel-case match ids such as
     * matchTitleText.
     */
    public static int match_header_layout = com.milavo.android.R.id.match_header_layout;
    public static int match_action_button = com.milavo.android.R.id.match_action_button;
    public static int match_title_text = com.milavo.android.R.id.match_title_text;
    public static int match_info_container = com.milavo.android.R.id.match_info_container;
    public static int match_name_text = com.milavo.android.R.id.match_name_text;
    public static int match_first_info_text = com.milavo.android.R.id.match_first_info_text;
    public static int match_first_divider = com.milavo.android.R.id.match_first_divider;
    public static int match_second_info_text = com.milavo.android.R.id.match_second_info_text;
    public static int match_third_info_text = com.milavo.android.R.id.match_third_info_text;
    public static int match_first_image = com.milavo.android.R.id.match_first_image;
    public static int match_second_divider = com.milavo.android.R.id.match_second_divider;
    public static int match_fourth_info_text = com.milavo.android.R.id.match_fourth_info_text;
    public static int match_fifth_info_text = com.milavo.android.R.id.match_fifth_info_text;
    public static int match_sixth_info_text = com.milavo.android.R.id.match_sixth_info_text;
    public static int match_second_image = com.milavo.android.R.id.match_second_image;
}
