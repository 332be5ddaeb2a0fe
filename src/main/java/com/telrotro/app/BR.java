/*
 * Integer ids for bindable properties; view models pass them to notifyFieldChanged so that only
 * the views tied to that property reread. Apart from _all, values rise with the alphabetical order
 * of the names, capitals before lower case, and case matters, so names that differ only in case
 * are separate ids. Several view model setters raise an id whose name differs from the field they
 * write, as the comments below show.
 */
package com.telrotro.app;

public class BR {
  /**
   * Zero is the id data binding reads as every property at once, so raising it refreshes all bound
   * views of an observable.
   */
  public static final int _all = 0;

  /**
   * Its capital first letter sorts it ahead of all lower-case names, which is why it holds 1.
   */
  public static final int QRCodeScan = 1;

  public static final int accountListItem = 2;

  public static final int accountListViewModel = 3;

  public static final int accountTransactions = 4;

  public static final int addCardFirstPayViewModel = 5;

  public static final int addCredit = 6;

  public static final int addLocation = 7;

  public static final int addMachine = 8;

  public static final int atrium = 9;

  public static final int autoRecharge = 10;

  public static final int autoReplenishmentEnabled = 11;

  public static final int auxFundsLoginViewModel = 12;

  public static final int bannerImageBgColor = 13;

  public static final int bannerImageUrl = 14;

  public static final int bkImage = 15;

  public static final int bonusCredit = 16;

  /**
   * Raised by ContactViewModel.setEarnedCredit after the bonus credit text changes.
   */
  public static final int bonusCreditAmount = 17;

  public static final int bonusTrigger = 18;

  public static final int bottomButtonText = 19;

  public static final int buttonRewardPay = 20;

  public static final int buttonTextCreditPay = 21;

  public static final int cardLink = 22;

  public static final int cardNumber = 23;

  public static final int centerImage = 24;

  public static final int changePassword = 25;

  public static final int checkedThreeMinAlertEmail = 26;

  public static final int checkedThreeMinAlertText = 27;

  public static final int confirmNewPassword = 28;

  public static final int connectDescription = 29;

  public static final int connectFundsAccountText = 30;

  public static final int connectionType = 31;

  public static final int creditAmount = 32;

  public static final int creditAmountSub = 33;

  public static final int currentBalance = 34;

  public static final int currentPassword = 35;

  public static final int currentStatus = 36;

  public static final int cvcCheck = 37;

  public static final int description = 38;

  /**
   * Raised by ContactViewModel.setTitle, whose wrapped subtitle getContactDetails returns.
   */
  public static final int disclaimer = 39;

  public static final int dryerPrice = 40;

  public static final int dryerTime = 41;

  /**
   * Raised by ContactViewModel2.setEmail.
   */
  public static final int email = 42;

  public static final int enabledThreeMinAlertEmail = 43;

  public static final int enabledThreeMinAlertText = 44;

  public static final int enabledWasherCycleChangeButton = 45;

  public static final int errorBannerBodyText = 46;

  public static final int errorBannerTitleText = 47;

  public static final int executeButton = 48;

  public static final int executeButtonSubText = 49;

  public static final int expMonth = 50;

  public static final int expYear = 51;

  public static final int findKiosk = 52;

  /**
   * Raised by ContactViewModel2.setFirstName.
   */
  public static final int firstName = 53;

  public static final int forgotPasswordViewModel = 54;

  public static final int hasAuxFunds = 55;

  public static final int hasCommunityGroups = 56;

  public static final int hasEnoughFunds = 57;

  public static final int hasMailbox = 58;

  public static final int hidePrimaryBalanceButton = 59;

  public static final int hideTopOffSlider = 60;

  public static final int includedLaundry = 61;

  public static final int input = 62;

  /**
   * instruction and instructions, 64, are separate ids one letter apart.
   */
  public static final int instruction = 63;

  public static final int instructions = 64;

  public static final int isPhone = 65;

  public static final int japanese = 67;

  public static final int kioskDeposit = 68;

  public static final int lastFour = 69;

  /**
   * Raised by ContactViewModel2.setLastName.
   */
  public static final int lastName = 70;

  public static final int loading = 71;

  /**
   * Raised by ContactViewModel2.setLocale.
   */
  public static final int locale = 72;

  public static final int locationAddress = 73;

  public static final int locationCount = 74;

  public static final int locationList = 75;

  /**
   * Raised by ContactViewModel.setRoomName; the separate roomName id is 119.
   */
  public static final int locationName = 76;

  /**
   * Differs from locationPin, 78, only in case, so a binding must use the exact spelling.
   */
  public static final int locationPIN = 77;

  public static final int locationPin = 78;

  public static final int loginViewModel = 79;

  public static final int machine = 80;

  public static final int machineNumber = 81;

  public static final int machinePrice = 82;

  public static final int machinePriceCardSubtitle = 83;

  public static final int machinePriceCardTitle = 84;

  public static final int machineStatus = 85;

  public static final int machineStatusColor = 86;

  public static final int machineSubStatus = 87;

  public static final int membershipSubtitle = 88;

  public static final int meteredLaundry = 89;

  public static final int myCredit = 90;

  public static final int myProfileEdit = 91;

  public static final int newPassword = 92;

  public static final int nfcLocation = 93;

  public static final int notificationAndReward = 94;

  public static final int notificationsSupported = 95;

  public static final int password = 96;

  public static final int payButtonSubText = 97;

  public static final int paymentMethodSelection = 98;

  public static final int phone = 99;

  public static final int processing = 102;

  public static final int qrCodeSupported = 103;

  public static final int qrImageOne = 104;

  public static final int qrImageTwo = 105;

  public static final int replenishmentMinimumValueAmount = 106;

  public static final int replenishmentValue = 107;

  public static final int rewardButtonSubText = 108;

  public static final int rewardCreditSupported = 109;

  public static final int rewardPaySupported = 110;

  /**
   * Raised by ContactViewModel.setShowRewards, rather than the showRewards id, 136.
   */
  public static final int rewardPointAvailable = 111;

  /**
   * Raised by ContactViewModel.setRewardsPoints; getCancel formats the stored value with two
   * decimals.
   */
  public static final int rewardPoints = 112;

  /**
   * Raised by ContactViewModel.setPointsNeeded; getHide returns null while the stored value is
   * zero or less.
   */
  public static final int rewardPointsNeeded = 113;

  public static final int rewardPointsSupported = 114;

  /**
   * Raised by ContactViewModel.setPointsRemaining.
   */
  public static final int rewardPointsThreshold = 115;

  public static final int rewardsDetail = 116;

  public static final int room = 117;

  public static final int roomList = 118;

  public static final int roomName = 119;

  public static final int searching = 120;

  public static final int settings = 121;

  public static final int setupMachine = 122;

  public static final int showAutoRechargeSection = 123;

  public static final int showCreditDebit = 124;

  public static final int showDryerTopOffButton = 125;

  public static final int showEmailOptIn = 126;

  public static final int showGooglePay = 127;

  public static final int showIdeal = 128;

  public static final int showLocation = 129;

  public static final int showMachinePrice = 130;

  public static final int showOneTime = 131;

  public static final int showPaymentMethods = 132;

  public static final int showPurchaseButton = 133;

  public static final int showRedeemRewardText = 134;

  public static final int showRewardButton = 135;

  public static final int showRewards = 136;

  public static final int showRewardsOption = 137;

  public static final int showSelectedPayment = 138;

  /**
   * Raised by ContactViewModel2.setSaveEnabled, which writes the flag getShowSmsMarketing returns.
   */
  public static final int showSmsMarketing = 139;

  public static final int showSmsOptIn = 140;

  public static final int showThreeMinAlertSwitch = 141;

  public static final int showThreeMinAppAlertSwitch = 142;

  public static final int showThreeMinTextAlertSwitch = 143;

  public static final int signUpViewModel = 144;

  public static final int stripePaymentViewModel = 145;

  public static final int subtitleRewardsFirst = 146;

  public static final int successfulCode = 147;

  public static final int takingTooLong = 148;

  /**
   * ContactViewModel.setTitle raises disclaimer, not this id.
   */
  public static final int title = 149;

  public static final int titleCredit = 150;

  /**
   * Raised by ContactViewModel2.setEmailOptOut.
   */
  public static final int universalOptOutEmail = 151;

  public static final int universalOptOutEmailText = 152;

  /**
   * Raised by ContactViewModel2.setSmsOptOut.
   */
  public static final int universalOptOutSms = 153;

  public static final int universalOptOutSmsText = 154;

  public static final int username = 155;

  public static final int viewModel = 156;

  public static final int washerCycleChangeTextMain = 157;

  public static final int washerCycleChangeTextSub = 158;

  public static final int webViewViewModel = 159;

  public static final int zipCode = 160;
}
