package app.resources3;

/**
 * Not final, so readers get the current value. idRes4 does not follow idRes3 numerically.
 */
public abstract class IdResources {
  public static int idRes1 = 2130969793;

  public static int idRes2 = 2130969794;

  public static int idRes3 = 2130969795;

  public static int idRes4 = 2130970037;

  // Named by the code but missing here: each points at the resource of its type and name in R.
  public static int arrowImage = com.milavo.android.R.id.arrowImage;

  public static int constraint_divider = com.milavo.android.R.id.constraint_divider;

  public static int constraint_title = com.milavo.android.R.id.constraint_title;

  public static int div_1 = com.milavo.android.R.id.div_1;

  public static int div_2 = com.milavo.android.R.id.div_2;

  public static int endIcon = com.milavo.android.R.id.endIcon;

  public static int eventCountContainer = com.milavo.android.R.id.eventCountContainer;

  public static int eventCountTextView = com.milavo.android.R.id.eventCountTextView;

  public static int first_image = com.milavo.android.R.id.first_image;

  public static int first_text = com.milavo.android.R.id.first_text;

  public static int footerLayout = com.milavo.android.R.id.footerLayout;

  public static int footer_first_text = com.milavo.android.R.id.footer_first_text;

  public static int footer_second_text = com.milavo.android.R.id.footer_second_text;

  public static int footer_third_text = com.milavo.android.R.id.footer_third_text;

  public static int headerText = com.milavo.android.R.id.headerText;

  public static int highlightView = com.milavo.android.R.id.highlightView;

  public static int iconButton = com.milavo.android.R.id.iconButton;

  public static int iconImageView = com.milavo.android.R.id.iconImageView;

  public static int iconLabel = com.milavo.android.R.id.iconLabel;

  public static int itemIcon = com.milavo.android.R.id.itemIcon;

  public static int itemText = com.milavo.android.R.id.itemText;

  public static int item_image = com.milavo.android.R.id.item_image;

  public static int item_text = com.milavo.android.R.id.item_text;

  public static int labelOne = com.milavo.android.R.id.labelOne;

  public static int labelThree = com.milavo.android.R.id.labelThree;

  public static int labelTwo = com.milavo.android.R.id.labelTwo;

  public static int layout = com.milavo.android.R.id.layout;

  public static int listHeaderDivider = com.milavo.android.R.id.listHeaderDivider;

  public static int listHeaderItems = com.milavo.android.R.id.listHeaderItems;

  public static int listHeaderTitle = com.milavo.android.R.id.listHeaderTitle;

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

  public static int tabLayout = com.milavo.android.R.id.tabLayout;

  public static int third_text = com.milavo.android.R.id.third_text;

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

  public static int bottom_navigation = com.milavo.android.R.id.bottom_navigation;

  public static int card_list_section = com.milavo.android.R.id.card_list_section;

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
}
