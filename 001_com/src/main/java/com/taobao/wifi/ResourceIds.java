/*
 * Maps custom view attributes to positions. For each view, an int array lists R.attr ids in a
 * fixed order, and each constant named View_attr holds the index of that attribute in its array.
 * The arrays have the shape that Context.obtainStyledAttributes takes, and the TypedArray it
 * returns keeps the same order. For example, reading at CircleLayout_backgroundColor (10) gives
 * the value of R.attr.backgroundColor, the eleventh entry. Arrays and index constants must change
 * together, because nothing here checks that they match.
 */
package com.taobao.wifi;

/**
 * Has no members of its own; every value is in the nested Styleable class.
 */
public final class ResourceIds {
  /**
   * Index constants are sorted by name, not by value, so the order of the lines below is not the
   * order inside each array. Read each constant's number, not where its line sits.
   */
  public static final class Styleable {
    /**
     * Two entries: centerPanRadius comes first, which gives index 0, and brimBreadth second, which
     * gives index 1.
     */
    public static final int[] CenterPanView = { R.attr.centerPanRadius, R.attr.brimBreadth };
    public static final int CenterPanView_brimBreadth = 1;
    public static final int CenterPanView_centerPanRadius = 0;
    /**
     * Nine entries at indices 0 to 8. activeRadius is last, so CircleFlowIndicator_activeRadius is
     * 8, and an attribute appended here would take index 9.
     */
    public static final int[] CircleFlowIndicator = { R.attr.activeColor, R.attr.inactiveColor, R.attr.radii, R.attr.centered, R.attr.fadeOut, R.attr.inactiveType, R.attr.activeType, R.attr.circleSeparation, R.attr.activeRadius };
    public static final int CircleFlowIndicator_activeColor = 0;
    public static final int CircleFlowIndicator_activeRadius = 8;
    public static final int CircleFlowIndicator_activeType = 6;
    public static final int CircleFlowIndicator_centered = 3;
    public static final int CircleFlowIndicator_circleSeparation = 7;
    public static final int CircleFlowIndicator_fadeOut = 4;
    public static final int CircleFlowIndicator_inactiveColor = 1;
    public static final int CircleFlowIndicator_inactiveType = 5;
    public static final int CircleFlowIndicator_radii = 2;
    /**
     * Eleven entries. underPanGradient is third, which gives CircleLayout_underPanGradient = 2,
     * and backgroundColor is last at 10.
     */
    public static final int[] CircleLayout = { R.attr.angleOffset, R.attr.angleRange, R.attr.underPanGradient, R.attr.graduationRadius, R.attr.underPanRadius, R.attr.underPanColor, R.attr.graduationColor, R.attr.underPanShadowBreadth, R.attr.sweepStartColor, R.attr.sweepEndColor, R.attr.backgroundColor };
    public static final int CircleLayout_angleOffset = 0;
    public static final int CircleLayout_angleRange = 1;
    public static final int CircleLayout_backgroundColor = 10;
    public static final int CircleLayout_graduationColor = 6;
    public static final int CircleLayout_graduationRadius = 3;
    public static final int CircleLayout_sweepEndColor = 9;
    public static final int CircleLayout_sweepStartColor = 8;
    public static final int CircleLayout_underPanColor = 5;
    public static final int CircleLayout_underPanGradient = 2;
    public static final int CircleLayout_underPanRadius = 4;
    public static final int CircleLayout_underPanShadowBreadth = 7;
    /**
     * Four entries: handle 0, content 1, collapsedHeight 2, animationDuration 3. Swapping two ids
     * here without swapping their constants would make each read return the other attribute's
     * value.
     */
    public static final int[] ExpandablePanel = { R.attr.handle, R.attr.content, R.attr.collapsedHeight, R.attr.animationDuration };
    public static final int ExpandablePanel_animationDuration = 3;
    public static final int ExpandablePanel_collapsedHeight = 2;
    public static final int ExpandablePanel_content = 1;
    public static final int ExpandablePanel_handle = 0;
    /**
     * The pointer color is first and the radius second, matching PointerView_pointerColor = 0 and
     * PointerView_pointerRadius = 1.
     */
    public static final int[] PointerView = { R.attr.pointerColor, R.attr.pointerRadius };
    public static final int PointerView_pointerColor = 0;
    public static final int PointerView_pointerRadius = 1;
    public static final int[] RatingView = { R.attr.rating, R.attr.interval };
    public static final int RatingView_interval = 1;
    public static final int RatingView_rating = 0;
    /**
     * A single-entry array like this one, RoundImageView, UnderlineTextView, ViewFlow or
     * checkcode_sender has its only index at 0.
     */
    public static final int[] RoundAngleImageView = { R.attr.radius };
    public static final int RoundAngleImageView_radius = 0;
    public static final int[] RoundImageView = { R.attr.shadow };
    public static final int RoundImageView_shadow = 0;
    /**
     * Five entries. max comes first, which gives RoundProgressBar_max = 0, and paint_color is
     * fourth, which gives 3.
     */
    public static final int[] RoundProgressBar = { R.attr.max, R.attr.fill, R.attr.paint_width, R.attr.paint_color, R.attr.inside_interval };
    public static final int RoundProgressBar_fill = 1;
    public static final int RoundProgressBar_inside_interval = 4;
    public static final int RoundProgressBar_max = 0;
    public static final int RoundProgressBar_paint_color = 3;
    public static final int RoundProgressBar_paint_width = 2;
    /**
     * Five entries, with withTextInterval last at 4. Appending here needs a new SwitchButton_
     * constant with index 5.
     */
    public static final int[] SwitchButton = { R.attr.frameDrawable, R.attr.stateDrawable, R.attr.stateMaskDrawable, R.attr.sliderDrawable, R.attr.withTextInterval };
    public static final int SwitchButton_frameDrawable = 0;
    public static final int SwitchButton_sliderDrawable = 3;
    public static final int SwitchButton_stateDrawable = 1;
    public static final int SwitchButton_stateMaskDrawable = 2;
    public static final int SwitchButton_withTextInterval = 4;
    public static final int[] UnderlineTextView = { R.attr.text_underline };
    public static final int UnderlineTextView_text_underline = 0;
    public static final int[] ViewFlow = { R.attr.sidebuffer };
    public static final int ViewFlow_sidebuffer = 0;
    /**
     * Seventeen entries at indices 0 to 16. accountColor is the eleventh id, so
     * autoCompleteTextView_accountColor is 10, and autoInputBgType is the last at 16.
     */
    public static final int[] autoCompleteTextView = { R.attr.accountLength, R.attr.inputcolor, R.attr.arrowVisiable, R.attr.arrowName, R.attr.arrowColor, R.attr.arrowSize, R.attr.clearName, R.attr.clearColor, R.attr.clearSize, R.attr.autoinputName, R.attr.accountColor, R.attr.autoinputNameType, R.attr.autoinputTextSize, R.attr.autoinputHint, R.attr.autonInputHintSize, R.attr.autoInputHintColor, R.attr.autoInputBgType };
    public static final int autoCompleteTextView_accountColor = 10;
    public static final int autoCompleteTextView_accountLength = 0;
    public static final int autoCompleteTextView_arrowColor = 4;
    public static final int autoCompleteTextView_arrowName = 3;
    public static final int autoCompleteTextView_arrowSize = 5;
    public static final int autoCompleteTextView_arrowVisiable = 2;
    public static final int autoCompleteTextView_autoInputBgType = 16;
    public static final int autoCompleteTextView_autoInputHint = 13;
    public static final int autoCompleteTextView_autoInputHintColor = 15;
    public static final int autoCompleteTextView_autoinputName = 9;
    public static final int autoCompleteTextView_autoinputNameType = 11;
    public static final int autoCompleteTextView_autoinputTextSize = 12;
    public static final int autoCompleteTextView_autonInputHintSize = 14;
    public static final int autoCompleteTextView_clearColor = 7;
    public static final int autoCompleteTextView_clearName = 6;
    public static final int autoCompleteTextView_clearSize = 8;
    public static final int autoCompleteTextView_inputcolor = 1;
    /**
     * Five entries; checkCodeBgType is first at 0 and refreshImage last at 4.
     */
    public static final int[] checkCodeInputBox = { R.attr.checkCodeBgType, R.attr.tipsName, R.attr.tipsColor, R.attr.tipsSize, R.attr.refreshImage };
    public static final int checkCodeInputBox_checkCodeBgType = 0;
    public static final int checkCodeInputBox_refreshImage = 4;
    public static final int checkCodeInputBox_tipsColor = 2;
    public static final int checkCodeInputBox_tipsName = 1;
    public static final int checkCodeInputBox_tipsSize = 3;
    /**
     * Four entries; checked is third, which gives checkboxWithLinkText_checked = 2.
     */
    public static final int[] checkboxWithLinkText = { R.attr.checkBoxText, R.attr.linkText, R.attr.checked, R.attr.enabled };
    public static final int checkboxWithLinkText_checkBoxText = 0;
    public static final int checkboxWithLinkText_checked = 2;
    public static final int checkboxWithLinkText_enabled = 3;
    public static final int checkboxWithLinkText_linkText = 1;
    public static final int[] checkcode_sender = { R.attr.showInputBox };
    public static final int checkcode_sender_showInputBox = 0;
    /**
     * The longest array, with twenty-eight entries at indices 0 to 27; inputName is at 0 and
     * inputNameType is last at 27.
     */
    public static final int[] genericInputBox = { R.attr.inputName, R.attr.inputNameTextSize, R.attr.inputTextSize, R.attr.inputTextColor, R.attr.inputHint, R.attr.inputHintSize, R.attr.inputHintTextColor, R.attr.hidePwdName, R.attr.hidePwdTextColor, R.attr.hidePwdTextSize, R.attr.showPwdName, R.attr.showPwdTextColor, R.attr.showPwdTextSize, R.attr.clearButtonName, R.attr.clearButtonColor, R.attr.clearButtonSize, R.attr.maxLength, R.attr.pwdLength, R.attr.isAlipayMoney, R.attr.specialFuncImg, R.attr.inputType, R.attr.pwdColor, R.attr.inputUnit, R.attr.separateList, R.attr.isBold, R.attr.bgType, R.attr.bgGroup, R.attr.inputNameType };
    public static final int genericInputBox_bgGroup = 26;
    public static final int genericInputBox_bgType = 25;
    public static final int genericInputBox_clearButtonColor = 14;
    public static final int genericInputBox_clearButtonName = 13;
    public static final int genericInputBox_clearButtonSize = 15;
    public static final int genericInputBox_hidePwdName = 7;
    public static final int genericInputBox_hidePwdTextColor = 8;
    public static final int genericInputBox_hidePwdTextSize = 9;
    public static final int genericInputBox_inputHint = 4;
    public static final int genericInputBox_inputHintSize = 5;
    public static final int genericInputBox_inputHintTextColor = 6;
    public static final int genericInputBox_inputName = 0;
    public static final int genericInputBox_inputNameTextSize = 1;
    /**
     * Its value of 27 sits between constants of 1 and 3 only because the constants are sorted by
     * name; inputNameType is the final id in the array.
     */
    public static final int genericInputBox_inputNameType = 27;
    public static final int genericInputBox_inputTextColor = 3;
    public static final int genericInputBox_inputTextSize = 2;
    public static final int genericInputBox_inputType = 20;
    public static final int genericInputBox_inputUnit = 22;
    public static final int genericInputBox_isAlipayMoney = 18;
    public static final int genericInputBox_isBold = 24;
    public static final int genericInputBox_maxLength = 16;
    public static final int genericInputBox_pwdColor = 21;
    public static final int genericInputBox_pwdLength = 17;
    public static final int genericInputBox_separateList = 23;
    public static final int genericInputBox_showPwdName = 10;
    public static final int genericInputBox_showPwdTextColor = 11;
    public static final int genericInputBox_showPwdTextSize = 12;
    public static final int genericInputBox_specialFuncImg = 19;
    /**
     * Seventeen entries at indices 0 to 16, ending with change_backgroud at 16. left_text,
     * left_text_2 and left_text_3 are neighbours at 6, 7 and 8.
     */
    public static final int[] tableView = { R.attr.tableType, R.attr.tableStyle, R.attr.show_arrow, R.attr.right_text_first, R.attr.sticky, R.attr.arrow_type, R.attr.left_text, R.attr.left_text_2, R.attr.left_text_3, R.attr.left_image, R.attr.left_imageWidth, R.attr.left_imageHeight, R.attr.left_largeSize, R.attr.right_text, R.attr.right_image, R.attr.show_togglebutton, R.attr.change_backgroud };
    public static final int tableView_arrow_type = 5;
    public static final int tableView_change_backgroud = 16;
    public static final int tableView_left_image = 9;
    public static final int tableView_left_imageHeight = 11;
    public static final int tableView_left_imageWidth = 10;
    public static final int tableView_left_largeSize = 12;
    public static final int tableView_left_text = 6;
    public static final int tableView_left_text_2 = 7;
    public static final int tableView_left_text_3 = 8;
    public static final int tableView_right_image = 14;
    public static final int tableView_right_text = 13;
    public static final int tableView_right_text_first = 3;
    public static final int tableView_show_arrow = 2;
    public static final int tableView_show_togglebutton = 15;
    public static final int tableView_sticky = 4;
    public static final int tableView_tableStyle = 1;
    public static final int tableView_tableType = 0;
    /**
     * Twelve entries: titleText at 0 through showBackButtonText at 11, which is the highest
     * titleBar_ index.
     */
    public static final int[] titleBar = { R.attr.titleText, R.attr.genericButtonText, R.attr.genericButtonIcon, R.attr.leftText, R.attr.leftButtonIcon, R.attr.rightText, R.attr.rightButtonIcon, R.attr.showSwitch, R.attr.showGenericButton, R.attr.showBackButton, R.attr.isLoginPage, R.attr.showBackButtonText };
    public static final int titleBar_genericButtonIcon = 2;
    public static final int titleBar_genericButtonText = 1;
    public static final int titleBar_isLoginPage = 10;
    public static final int titleBar_leftButtonIcon = 4;
    public static final int titleBar_leftText = 3;
    public static final int titleBar_rightButtonIcon = 6;
    public static final int titleBar_rightText = 5;
    public static final int titleBar_showBackButton = 9;
    public static final int titleBar_showBackButtonText = 11;
    public static final int titleBar_showGenericButton = 8;
    public static final int titleBar_showSwitch = 7;
    public static final int titleBar_titleText = 0;
  }
}
