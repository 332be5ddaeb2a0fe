/*
 * Gives each bindable property id a constant in app.resources2 by copying the matching field of
 * com.telrotro.app.BR, so code that notifies property changes refers to these names. Each value is
 * a compile-time int taken from the generated class; where the two names differ, the left one is
 * what callers use and the right one is the generated id that bindings listen for. Renaming a
 * property on the generated side breaks compilation here rather than sending a wrong id.
 */
package app.resources2;

/**
 * Ids of the bindable properties the program notifies, pointing at the generated
 * com.telrotro.app.BR. Several view-model properties are named differently from the bindable
 * name whose id their binding listens for; those point at that name.
 */
public final class BR {

    public static final int bkImageRes = com.telrotro.app.BR.bkImage;
    public static final int centerImageRes = com.telrotro.app.BR.centerImage;
    public static final int checkedThreeMinAlertEmail = com.telrotro.app.BR.checkedThreeMinAlertEmail;
    public static final int checkedThreeMinAlertText = com.telrotro.app.BR.checkedThreeMinAlertText;
    public static final int currentStatus = com.telrotro.app.BR.currentStatus;
    public static final int enabledThreeMinAlertEmail = com.telrotro.app.BR.enabledThreeMinAlertEmail;
    public static final int enabledThreeMinAlertText = com.telrotro.app.BR.enabledThreeMinAlertText;
    public static final int enabledWasherCycleChangeButton = com.telrotro.app.BR.enabledWasherCycleChangeButton;
    /**
     * Callers notify executeButtonText, but the id sent is that of executeButton.
     */
    public static final int executeButtonText = com.telrotro.app.BR.executeButton;
    public static final int hideTopOffSlider = com.telrotro.app.BR.hideTopOffSlider;
    public static final int loading = com.telrotro.app.BR.loading;
    public static final int machinePrice = com.telrotro.app.BR.machinePrice;
    public static final int machinePriceCardSubtitle = com.telrotro.app.BR.machinePriceCardSubtitle;
    public static final int machinePriceCardTitle = com.telrotro.app.BR.machinePriceCardTitle;
    public static final int machineStatus = com.telrotro.app.BR.machineStatus;
    public static final int machineStatusColor = com.telrotro.app.BR.machineStatusColor;
    public static final int machineSubStatus = com.telrotro.app.BR.machineSubStatus;
    public static final int processing = com.telrotro.app.BR.processing;
    /**
     * qrBitmap and shareBitmap carry the ids of qrImageOne and qrImageTwo, so notifying one
     * updates only the view bound to that id.
     */
    public static final int qrBitmap = com.telrotro.app.BR.qrImageOne;
    /**
     * remainingTimeText notifies the dryerTime property.
     */
    public static final int remainingTimeText = com.telrotro.app.BR.dryerTime;
    /**
     * The four rewards names map onto titleCredit, rewardButtonSubText, rewardsDetail and
     * buttonTextCreditPay, in that order.
     */
    public static final int rewardsHeaderText = com.telrotro.app.BR.titleCredit;
    public static final int rewardsLabel = com.telrotro.app.BR.rewardButtonSubText;
    public static final int rewardsScheduleText = com.telrotro.app.BR.rewardsDetail;
    public static final int rewardsText = com.telrotro.app.BR.buttonTextCreditPay;
    public static final int setupMachineText = com.telrotro.app.BR.setupMachine;
    public static final int shareBitmap = com.telrotro.app.BR.qrImageTwo;
    public static final int showDryerTopOffButton = com.telrotro.app.BR.showDryerTopOffButton;
    public static final int showMachinePrice = com.telrotro.app.BR.showMachinePrice;
    public static final int showRedeemRewardText = com.telrotro.app.BR.showRedeemRewardText;
    public static final int showRewardButton = com.telrotro.app.BR.showRewardButton;
    public static final int showRewardsOption = com.telrotro.app.BR.showRewardsOption;
    public static final int showThreeMinAlertSwitch = com.telrotro.app.BR.showThreeMinAlertSwitch;
    public static final int showThreeMinAppAlertSwitch = com.telrotro.app.BR.showThreeMinAppAlertSwitch;
    public static final int showThreeMinTextAlertSwitch = com.telrotro.app.BR.showThreeMinTextAlertSwitch;
    public static final int successfulCode = com.telrotro.app.BR.successfulCode;
    public static final int takingTooLong = com.telrotro.app.BR.takingTooLong;
    /**
     * threeMinAlertText and threeMinAlertTitle send the error banner body and title ids.
     */
    public static final int threeMinAlertText = com.telrotro.app.BR.errorBannerBodyText;
    public static final int threeMinAlertTitle = com.telrotro.app.BR.errorBannerTitleText;
    /**
     * vendFundsEnough notifies hasEnoughFunds, and vendMessage notifies the execute button's sub
     * text.
     */
    public static final int vendFundsEnough = com.telrotro.app.BR.hasEnoughFunds;
    public static final int vendMessage = com.telrotro.app.BR.executeButtonSubText;
    public static final int washerCycleChangeTextMain = com.telrotro.app.BR.washerCycleChangeTextMain;
    public static final int washerCycleChangeTextSub = com.telrotro.app.BR.washerCycleChangeTextSub;
}
