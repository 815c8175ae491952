/*
 * Maps names to fixed int identifiers, using a single final class that holds nothing but public
 * static final int constants, with no methods and no state that changes at run time. Callers read
 * a field by name and get its literal value. Each initializer is a compile-time constant, so javac
 * copies the number into every class that reads the field, and a changed value only reaches
 * callers after they are recompiled. All values share the upper half 0x7f11 and rise strictly in
 * declaration order. That order follows the names sorted by character code, so uppercase names
 * come first, then underscores, then lowercase.
 */
package app.res;

/**
 * The class declares no constructor, so Java supplies an implicit public no-argument one, and an
 * instance would carry no fields of its own. Because each field is a compile-time constant, any of
 * them can serve as a case label in a switch. No two fields here share a value, so any subset can
 * sit in one switch without a duplicate-label compile error. Editing a value to match another
 * field would break such a switch at compile time.
 */
public final class StringResources {
    /**
     * The first and lowest value. 0x7f110000 is 127 * 16777216 + 17 * 65536 = 2130706432 + 1114112
     * = 2131820544 in decimal. The top byte is 0x7f, below 0x80, so the sign bit is clear and
     * every value in the class is a positive int. Code that treats a negative or zero id as "no
     * id" cannot collide with any field here.
     */
    public static final int ALL = 0x7f110000;

    /**
     * From here the low half rises by one per field through the uppercase block (0x0000 to 0x002c)
     * with no gaps. In this block, value & 0xFFFF equals the field's position counted from ALL:
     * ARS gives 1, and AUD gives 2.
     */
    public static final int ARS = 0x7f110001;

    public static final int AUD = 0x7f110002;

    public static final int BAM = 0x7f110003;

    public static final int BRL = 0x7f110004;

    public static final int CAD = 0x7f110005;

    public static final int CHF = 0x7f110006;

    public static final int CLP = 0x7f110007;

    public static final int CNY = 0x7f110008;

    public static final int COP = 0x7f110009;

    public static final int CRC = 0x7f11000a;

    public static final int CZK = 0x7f11000b;

    public static final int DKK = 0x7f11000c;

    public static final int DOP = 0x7f11000d;

    public static final int EGP = 0x7f11000e;

    public static final int EUR = 0x7f11000f;

    public static final int GBP = 0x7f110010;

    public static final int HKD = 0x7f110011;

    public static final int HRK = 0x7f110012;

    public static final int HUF = 0x7f110013;

    public static final int IDR = 0x7f110014;

    public static final int ILS = 0x7f110015;

    public static final int INR = 0x7f110016;

    public static final int JPY = 0x7f110017;

    public static final int KRW = 0x7f110018;

    public static final int MXN = 0x7f110019;

    public static final int MYR = 0x7f11001a;

    public static final int NOK = 0x7f11001b;

    public static final int NZD = 0x7f11001c;

    public static final int PHP = 0x7f11001d;

    public static final int PKR = 0x7f11001e;

    public static final int PLN = 0x7f11001f;

    public static final int RUB = 0x7f110020;

    public static final int SAR = 0x7f110021;

    /**
     * The only mixed-case name in the uppercase block. It sorts after SAR and before SEK because
     * 'A' < 'D' < 'E' in the second character, so it takes 0x22. A range test written as id >= ALL
     * && id <= ZAR would therefore also accept SDFailMsg, because 0x7f110022 lies between
     * 0x7f110000 and 0x7f11002c.
     */
    public static final int SDFailMsg = 0x7f110022;

    public static final int SEK = 0x7f110023;

    public static final int SGD = 0x7f110024;

    public static final int THB = 0x7f110025;

    public static final int TRY = 0x7f110026;

    public static final int TTD = 0x7f110027;

    public static final int TWD = 0x7f110028;

    public static final int UAH = 0x7f110029;

    public static final int USD = 0x7f11002a;

    public static final int VND = 0x7f11002b;

    /**
     * Closes the uppercase run at low half 0x002c (44). The next field starts with a lowercase
     * letter. Underscore (0x5F) falls between 'Z' (0x5A) and 'a' (0x61), but none of these names
     * begin with an underscore, so nothing sits between ZAR and abc_action_bar_home_description.
     * Values continue at 0x002d without a gap.
     */
    public static final int ZAR = 0x7f11002c;

    /**
     * The abc_ names run contiguously from 0x2d to 0x47. Within them, character order decides
     * placement: abc_action_mode_done (0x30) precedes abc_activity_chooser_view_see_all (0x31)
     * because 'o' < 't' at the fifth letter after the prefix.
     */
    public static final int abc_action_bar_home_description = 0x7f11002d;

    public static final int abc_action_bar_up_description = 0x7f11002e;

    public static final int abc_action_menu_overflow_description = 0x7f11002f;

    public static final int abc_action_mode_done = 0x7f110030;

    public static final int abc_activity_chooser_view_see_all = 0x7f110031;

    public static final int abc_activitychooserview_choose_application = 0x7f110032;

    public static final int abc_capital_off = 0x7f110033;

    public static final int abc_capital_on = 0x7f110034;

    public static final int abc_menu_alt_shortcut_label = 0x7f110035;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f110036;

    public static final int abc_menu_delete_shortcut_label = 0x7f110037;

    public static final int abc_menu_enter_shortcut_label = 0x7f110038;

    public static final int abc_menu_function_shortcut_label = 0x7f110039;

    public static final int abc_menu_meta_shortcut_label = 0x7f11003a;

    public static final int abc_menu_shift_shortcut_label = 0x7f11003b;

    public static final int abc_menu_space_shortcut_label = 0x7f11003c;

    public static final int abc_menu_sym_shortcut_label = 0x7f11003d;

    public static final int abc_prepend_shortcut_label = 0x7f11003e;

    public static final int abc_search_hint = 0x7f11003f;

    public static final int abc_searchview_description_clear = 0x7f110040;

    public static final int abc_searchview_description_query = 0x7f110041;

    public static final int abc_searchview_description_search = 0x7f110042;

    public static final int abc_searchview_description_submit = 0x7f110043;

    public static final int abc_searchview_description_voice = 0x7f110044;

    public static final int abc_shareactionprovider_share_with = 0x7f110045;

    public static final int abc_shareactionprovider_share_with_application = 0x7f110046;

    public static final int abc_toolbar_collapse_description = 0x7f110047;

    /**
     * No field holds 0x7f110048. The sequence steps from 0x47 on abc_toolbar_collapse_description
     * straight to 0x49. Values here are not dense, so iterating by adding one to an id can land on
     * a number that none of these fields name.
     */
    public static final int address = 0x7f110049;

    /**
     * address, address1, address2 and address3 take consecutive values 0x49 to 0x4c. A shorter
     * name sorts before any longer name it prefixes, so the bare name comes first and the digits
     * follow in order '1' < '2' < '3'.
     */
    public static final int address1 = 0x7f11004a;

    public static final int address2 = 0x7f11004b;

    public static final int address3 = 0x7f11004c;

    /**
     * Java identifiers are case-sensitive, so this field and ALL are distinct constants. This one
     * holds 0x7f11004d and ALL holds 0x7f110000, a difference of 77. Any lookup that folds case
     * before matching a field name would map both names to one entry and lose the other value.
     */
    public static final int all = 0x7f11004d;

    /**
     * Low half 0x4e is skipped between all (0x4d) and allSelect (0x4f). It is one of several
     * single-value holes; others appear at 0x66, 0x7e and 0x80 further down.
     */
    public static final int allSelect = 0x7f11004f;

    public static final int amount = 0x7f110050;

    public static final int amountFormat = 0x7f110051;

    public static final int appInfo = 0x7f110052;

    /**
     * appName (0x53) and app_name (0x63) differ only by case and an underscore, yet they are
     * separate constants 16 apart. Code that builds a field name at run time by stripping
     * underscores or changing case would confuse the two.
     */
    public static final int appName = 0x7f110053;

    public static final int appRateFiveStarMessage = 0x7f110054;

    public static final int appRateGooglePlayFiveStarMessage = 0x7f110055;

    public static final int appRateGooglePlayMessage = 0x7f110056;

    public static final int appRateGooglePlayMessage3 = 0x7f110057;

    public static final int appRateGooglePlayTitle = 0x7f110058;

    public static final int appRateMessage = 0x7f110059;

    public static final int appRateNegative = 0x7f11005a;

    public static final int appRateNeutral = 0x7f11005b;

    public static final int appRatePositive = 0x7f11005c;

    public static final int appRateSnackFeedBack = 0x7f11005d;

    public static final int appRateSnackMessage = 0x7f11005e;

    public static final int appRateSnackMessage2 = 0x7f11005f;

    public static final int appRateSubjectSuggestion = 0x7f110060;

    public static final int appRateTitle = 0x7f110061;

    /**
     * The order appRateTitle (0x61), app_name (0x63), appbar_scrolling_view_behavior (0x64)
     * follows character codes at the fourth position: 'R' 0x52 < '_' 0x5F < 'b' 0x62. Low half
     * 0x62 is unused between appRateTitle and this field.
     */
    public static final int app_name = 0x7f110063;

    public static final int appbar_scrolling_view_behavior = 0x7f110064;

    /**
     * Holds 0x7f110065. The next field, average, jumps to 0x67, leaving 0x66 unnamed here.
     */
    public static final int ar = 0x7f110065;

    public static final int average = 0x7f110067;

    public static final int bg = 0x7f11006a;

    public static final int biWeek = 0x7f11006b;

    public static final int bill_price_month = 0x7f11006e;

    public static final int bill_price_year = 0x7f11006f;

    public static final int billing_description1 = 0x7f110072;

    public static final int billing_description2 = 0x7f110073;

    public static final int billing_description3 = 0x7f110074;

    public static final int billing_no_ads = 0x7f110076;

    public static final int billing_purchased = 0x7f110077;

    public static final int billing_sync = 0x7f110078;

    public static final int billing_title1 = 0x7f110079;

    public static final int bottom_sheet_behavior = 0x7f11007a;

    public static final int bottomsheet_action_expand_halfway = 0x7f11007b;

    public static final int bpm = 0x7f11007c;

    public static final int bs = 0x7f11007d;

    /**
     * btnAdd is 0x7f and follows bs at 0x7d, so 0x7e has no field. btnBack is 0x81, which leaves
     * 0x80 empty as well. Within the btn run, the values step by one only where no hole
     * intervenes.
     */
    public static final int btnAdd = 0x7f11007f;

    public static final int btnBack = 0x7f110081;

    public static final int btnBarChart = 0x7f110082;

    public static final int btnBuy = 0x7f110083;

    public static final int btnCancel = 0x7f110084;

    public static final int btnChoose = 0x7f110085;

    public static final int btnChooseFolder = 0x7f110086;

    public static final int btnClear = 0x7f110087;

    public static final int btnConfirm = 0x7f110088;

    public static final int btnDelete = 0x7f110089;

    public static final int btnDismiss = 0x7f11008a;

    public static final int btnDonate = 0x7f11008b;

    public static final int btnDup = 0x7f11008c;

    public static final int btnEmail = 0x7f11008d;

    /**
     * Three values, 0x8e through 0x90, lie unnamed between btnEmail (0x8d) and btnLineChart
     * (0x91). A range check from btnAdd to btnYes still covers all the btn names, because they
     * sort together and rise together. It also spans those holes, though.
     */
    public static final int btnLineChart = 0x7f110091;

    public static final int btnModify = 0x7f110092;

    public static final int btnNo = 0x7f110093;

    public static final int btnOk = 0x7f110094;

    public static final int btnPieChart = 0x7f110095;

    public static final int btnRate = 0x7f110096;

    public static final int btnReset = 0x7f11009a;

    public static final int btnSave = 0x7f11009c;

    public static final int btnSaveDone = 0x7f11009d;

    public static final int btnSaveNew = 0x7f11009e;

    public static final int btnSnooze = 0x7f11009f;

    public static final int btnUp = 0x7f1100a0;

    public static final int btnUpdate = 0x7f1100a1;

    public static final int btnYes = 0x7f1100a4;

    public static final int ca = 0x7f1100a5;

    /**
     * Eight low-half values, 0xa6 through 0xad, separate ca (0xa5) from changelog_full_title
     * (0xae). changelog_full_title precedes changelog_title because 'f' < 't' after the shared
     * prefix.
     */
    public static final int changelog_full_title = 0x7f1100ae;

    public static final int changelog_title = 0x7f1100af;

    public static final int character_counter_content_description = 0x7f1100b0;

    public static final int character_counter_overflowed_content_description = 0x7f1100b1;

    public static final int character_counter_pattern = 0x7f1100b2;

    public static final int chip_text = 0x7f1100b3;

    public static final int clear_text_end_icon_content_description = 0x7f1100b4;

    public static final int cn = 0x7f1100b5;

    public static final int colorpicker_dialog_title = 0x7f1100b6;

    /**
     * Nine values, 0xb7 through 0xbf, lie between colorpicker_dialog_title (0xb6) and this field
     * (0xc0). The gap after companyUrl (0xcc) is a single value: cs is 0xce.
     */
    public static final int common_google_play_services_unknown_issue = 0x7f1100c0;

    public static final int companyEmail = 0x7f1100ca;

    public static final int companyName = 0x7f1100cb;

    public static final int companyUrl = 0x7f1100cc;

    public static final int cs = 0x7f1100ce;

    public static final int csvFileExtension = 0x7f1100cf;

    public static final int currencyMsg = 0x7f1100d0;

    public static final int custom = 0x7f1100d2;

    public static final int customPeriod = 0x7f1100d3;

    public static final int da = 0x7f1100d4;

    public static final int dateRange = 0x7f1100d5;

    public static final int dbBackupChoose = 0x7f1100d7;

    public static final int dbBackupFailMsg = 0x7f1100d8;

    public static final int dbBackupSuccessMsg = 0x7f1100d9;

    public static final int dbDeleteAllAlertMsg = 0x7f1100da;

    public static final int dbDeleteAllAlertTitle = 0x7f1100db;

    public static final int dbDeleteAllFailMsg = 0x7f1100dc;

    public static final int dbDeleteAllSuccessMsg = 0x7f1100dd;

    public static final int dbRestoreChoose = 0x7f1100de;

    public static final int dbRestoreDropboxMsg = 0x7f1100df;

    public static final int dbRestoreFailMsg = 0x7f1100e0;

    public static final int dbRestoreGoogleMsg = 0x7f1100e1;

    public static final int dbRestoreSuccessMsg = 0x7f1100e2;

    public static final int dbUploadChooseDropbox = 0x7f1100e3;

    public static final int dbUploadChooseGoogle = 0x7f1100e4;

    public static final int dbUploadSubDropbox = 0x7f1100e5;

    public static final int dbUploadSubGoogle = 0x7f1100e6;

    public static final int de = 0x7f1100e7;

    public static final int decimalLength = 0x7f1100e8;

    /**
     * The digit names sort before the letter name because '1' (0x31) and '3' (0x33) fall below 'H'
     * (0x48). The four delete-period names run 0xeb to 0xee in the order 1Month, 1Year, 3Month,
     * HalfYear.
     */
    public static final int deletePeriodName1Month = 0x7f1100eb;

    public static final int deletePeriodName1Year = 0x7f1100ec;

    public static final int deletePeriodName3Month = 0x7f1100ed;

    public static final int deletePeriodNameHalfYear = 0x7f1100ee;

    /**
     * This field jumps from 0xee to 0x101, so the eighteen values 0xef through 0x100 have no field
     * here. Low half 0x101 is 257 in decimal, making the full value 2131820544 + 257 = 2131820801.
     */
    public static final int dialogCurrencyTitle = 0x7f110101;

    public static final int dialogPeriodTitle = 0x7f110104;

    public static final int dialogStartMonthTitle = 0x7f110106;

    public static final int dialogWeekTitle = 0x7f110107;

    public static final int digits = 0x7f110108;

    public static final int digitsDouble = 0x7f110109;

    public static final int digitsHex = 0x7f11010a;

    public static final int digitsHour = 0x7f11010b;

    public static final int digitsInvoiceNum = 0x7f11010c;

    public static final int digitsItemNumber = 0x7f11010d;

    /**
     * digitsNumLetter (0x10e) precedes digitsNumLetter1 (0x10f) because a name sorts before any
     * longer name it prefixes. digitsPoint (0x110) then follows since 'P' > 'N'.
     */
    public static final int digitsNumLetter = 0x7f11010e;

    public static final int digitsNumLetter1 = 0x7f11010f;

    public static final int digitsPoint = 0x7f110110;

    public static final int disable = 0x7f110111;

    public static final int dlgTitleCameraOption = 0x7f110117;

    public static final int dlgTitleDate = 0x7f11011b;

    public static final int dlgTitleTime = 0x7f110128;

    public static final int dlgTitleTranxTypeSelect = 0x7f110129;

    public static final int dueOnReceipt = 0x7f11012d;

    public static final int durationMinutes = 0x7f11012e;

    public static final int el = 0x7f11012f;

    public static final int email = 0x7f110130;

    public static final int emailCalendarCsv = 0x7f110131;

    public static final int emailChooser = 0x7f110132;

    public static final int emailCsv = 0x7f110133;

    public static final int emailExcel = 0x7f110134;

    public static final int emailFailMsg = 0x7f110135;

    public static final int emailFailSDMsg = 0x7f110136;

    public static final int emailHtml = 0x7f110137;

    public static final int emailMsg = 0x7f110138;

    public static final int emailNoRecordMsg = 0x7f110139;

    public static final int emailSubjectDatabase = 0x7f11013c;

    public static final int emailSuccessMsg = 0x7f11013d;

    public static final int empty = 0x7f110140;

    public static final int emptyFieldList = 0x7f110141;

    public static final int en = 0x7f110142;

    /**
     * en (0x142), en_AU (0x143), en_CA (0x144) and en_UK (0x145) are contiguous. The shared prefix
     * puts the bare name first, and the suffixes then order by their letters, A < C < U.
     */
    public static final int en_AU = 0x7f110143;

    public static final int en_CA = 0x7f110144;

    public static final int en_UK = 0x7f110145;

    public static final int enable = 0x7f110146;

    public static final int endDate = 0x7f110147;

    public static final int endTime = 0x7f110148;

    public static final int entries = 0x7f110149;

    public static final int entry = 0x7f11014a;

    public static final int eptCalendarCsv = 0x7f11014b;

    public static final int eptCsv = 0x7f11014c;

    public static final int eptExcel = 0x7f11014d;

    public static final int eptHtml = 0x7f11014e;

    public static final int errImportColumn = 0x7f110151;

    public static final int errImportHeader = 0x7f110152;

    public static final int errorAlreadyExist = 0x7f110154;

    public static final int errorEmailFormat = 0x7f110155;

    public static final int errorEmpty = 0x7f110156;

    public static final int errorImportCSVFile = 0x7f110157;

    public static final int errorImportClient = 0x7f110158;

    public static final int errorImportDBFile = 0x7f110159;

    public static final int errorImportDuplicate = 0x7f11015a;

    public static final int errorImportMapping = 0x7f11015b;

    public static final int errorImportProject = 0x7f11015c;

    public static final int errorImportValidate = 0x7f11015d;

    public static final int errorInput = 0x7f11015e;

    /**
     * Thirteen values, 0x15f through 0x16b, lie between errorInput (0x15e) and this field (0x16c).
     * Each of the errorImport names (0x157 to 0x15d) sits inside the contiguous error block before
     * that hole.
     */
    public static final int errorReadFolder = 0x7f11016c;

    public static final int errorServer = 0x7f11016e;

    public static final int errorServerException = 0x7f11016f;

    /**
     * error_icon_content_description (0x171) comes after errorServerException (0x16f) because 'S'
     * 0x53 < '_' 0x5F at the sixth character. An underscore name therefore follows every
     * camel-case sibling that starts with the same letters and continues with an uppercase letter.
     */
    public static final int error_icon_content_description = 0x7f110171;

    public static final int error_range_over = 0x7f110172;

    public static final int es = 0x7f110173;

    public static final int es_CO = 0x7f110174;

    public static final int es_MX = 0x7f110175;

    public static final int es_PE = 0x7f110176;

    public static final int et = 0x7f110177;

    public static final int exit_warning = 0x7f110178;

    public static final int exportFailMsg = 0x7f11017d;

    public static final int exportFolderTitle = 0x7f11017e;

    public static final int exportNoRecordMsg = 0x7f11017f;

    public static final int exportPDF = 0x7f110180;

    public static final int exportSubject = 0x7f110181;

    public static final int exportSuccessMsg = 0x7f110182;

    public static final int exposed_dropdown_menu_content_description = 0x7f110183;

    public static final int fab_transformation_scrim_behavior = 0x7f110184;

    public static final int fab_transformation_sheet_behavior = 0x7f110185;

    public static final int fax = 0x7f110186;

    public static final int fi = 0x7f110188;

    public static final int fil = 0x7f110189;

    public static final int fileM = 0x7f11018a;

    public static final int fileName = 0x7f11018b;

    public static final int filterWith = 0x7f11018c;

    public static final int fourWeek = 0x7f11018e;

    /**
     * fr_FR (0x18f) follows fourWeek (0x18e) because 'o' < 'r' at the second character. fr_FR has
     * no bare fr sibling before it, unlike en or es.
     */
    public static final int fr_FR = 0x7f11018f;

    public static final int ga_trackingId = 0x7f110190;

    public static final int gspMsgDisable = 0x7f110197;

    public static final int gspMsgNoService = 0x7f110198;

    public static final int gspMsgTurnOn = 0x7f110199;

    /**
     * he_IL (0x19a) precedes helpContactUs (0x19d) because '_' 0x5F < 'l' 0x6C. The two values
     * between them, 0x19b and 0x19c, have no field here.
     */
    public static final int he_IL = 0x7f11019a;

    public static final int helpContactUs = 0x7f11019d;

    public static final int helpEmailSupport = 0x7f11019e;

    public static final int helpUserGuide = 0x7f1101a1;

    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1101a2;

    public static final int highLowValue = 0x7f1101a3;

    public static final int hintGoogleEmail = 0x7f1101a6;

    public static final int hintStartMonth = 0x7f1101ae;

    public static final int hr = 0x7f1101b2;

    public static final int hrs = 0x7f1101b3;

    public static final int hu = 0x7f1101b4;

    public static final int icon_content_description = 0x7f1101b5;

    public static final int importFailMsg = 0x7f1101b6;

    public static final int importFileNotFoundMsg = 0x7f1101b7;

    public static final int importPath = 0x7f1101b8;

    public static final int importSucessMsg = 0x7f1101b9;

    public static final int importTitle = 0x7f1101ba;

    public static final int importType = 0x7f1101bb;

    /**
     * in is not a reserved word in Java, so it is a legal field name. Its value is 0x1bc, and
     * in_ID follows at 0x1bd because a name sorts before any longer name it prefixes.
     */
    public static final int in = 0x7f1101bc;

    public static final int in_ID = 0x7f1101bd;

    public static final int inviteMessage = 0x7f1101be;

    public static final int inviteSubject = 0x7f1101bf;

    public static final int is = 0x7f1101c1;

    public static final int it = 0x7f1101c2;

    public static final int item_view_role_description = 0x7f1101c3;

    public static final int ja = 0x7f1101c4;

    public static final int kg = 0x7f1101c5;

    public static final int ko = 0x7f1101c6;

    public static final int lanMsgChecking = 0x7f1101c7;

    public static final int last14Days = 0x7f1101c8;

    public static final int last180Days = 0x7f1101c9;

    public static final int last30Days = 0x7f1101ca;

    public static final int last7Days = 0x7f1101cb;

    public static final int last90Days = 0x7f1101cc;

    public static final int lastSyncTime = 0x7f1101cd;

    public static final int lastYear = 0x7f1101ce;

    public static final int latestReminderMessage = 0x7f1101cf;

    /**
     * lb (0x1d0) comes before lbAnd (0x1d2), leaving 0x1d1 unnamed. The lb names then run to
     * lbVietnamese at 0x248, with holes between them, such as 0x1e2 through 0x1e6 after
     * lbCurrentDirectoryM.
     */
    public static final int lb = 0x7f1101d0;

    public static final int lbAnd = 0x7f1101d2;

    public static final int lbAustralia = 0x7f1101d3;

    public static final int lbAustria = 0x7f1101d4;

    public static final int lbBrazil = 0x7f1101d8;

    public static final int lbCanada = 0x7f1101da;

    public static final int lbChina = 0x7f1101db;

    public static final int lbColor = 0x7f1101dc;

    public static final int lbCsv = 0x7f1101dd;

    public static final int lbCurrencyCode = 0x7f1101de;

    public static final int lbCurrencyDesc = 0x7f1101df;

    public static final int lbCurrencySign = 0x7f1101e0;

    public static final int lbCurrentDirectoryM = 0x7f1101e1;

    public static final int lbDate = 0x7f1101e7;

    public static final int lbDay = 0x7f1101e8;

    public static final int lbDenmark = 0x7f1101e9;

    public static final int lbFinland = 0x7f1101f2;

    public static final int lbFrench = 0x7f1101f4;

    public static final int lbGerman = 0x7f1101f6;

    public static final int lbGreek = 0x7f1101f7;

    public static final int lbHongKong = 0x7f1101fa;

    public static final int lbImage = 0x7f1101fe;

    public static final int lbIndonesia = 0x7f1101ff;

    public static final int lbIreland = 0x7f110202;

    public static final int lbIsrael = 0x7f110203;

    public static final int lbItaly = 0x7f110204;

    public static final int lbJapan = 0x7f110205;

    public static final int lbMalaysian = 0x7f110207;

    public static final int lbMexico = 0x7f110208;

    public static final int lbName = 0x7f11020e;

    public static final int lbNetherland = 0x7f11020f;

    public static final int lbNewZealand = 0x7f110210;

    public static final int lbNorway = 0x7f110211;

    public static final int lbNote = 0x7f110212;

    public static final int lbOverview = 0x7f110214;

    public static final int lbPNG = 0x7f110215;

    public static final int lbPercentage = 0x7f110217;

    public static final int lbPhilippines = 0x7f110218;

    public static final int lbPoland = 0x7f110219;

    public static final int lbPortugal = 0x7f11021a;

    public static final int lbPrivacyPolicy = 0x7f11021b;

    public static final int lbPwd = 0x7f11021c;

    public static final int lbPwdAgn = 0x7f11021d;

    public static final int lbPwdFailMsg = 0x7f11021e;

    public static final int lbPwdSuccMsg = 0x7f11021f;

    public static final int lbReferenceNum = 0x7f110221;

    public static final int lbRepeat = 0x7f110223;

    public static final int lbRussia = 0x7f110226;

    public static final int lbSelectDate = 0x7f110227;

    public static final int lbSeparateDateTime = 0x7f11022b;

    public static final int lbSingapore = 0x7f11022d;

    public static final int lbSouthKorea = 0x7f11022e;

    public static final int lbSpain = 0x7f11022f;

    public static final int lbSweden = 0x7f110234;

    public static final int lbSwitzerland = 0x7f110235;

    public static final int lbSynchronized = 0x7f110236;

    public static final int lbTag = 0x7f110237;

    public static final int lbTaiwan = 0x7f110238;

    public static final int lbTermsOfUse = 0x7f11023a;

    public static final int lbThailand = 0x7f11023b;

    public static final int lbTime = 0x7f11023c;

    public static final int lbTranxType = 0x7f110241;

    public static final int lbUK = 0x7f110243;

    public static final int lbUSA = 0x7f110244;

    public static final int lbUnsynchronized = 0x7f110247;

    public static final int lbVietnamese = 0x7f110248;

    /**
     * Five values, 0x249 through 0x24d, lie between lbVietnamese (0x248) and loadingMsg (0x24e).
     * lt and lv follow at 0x250 and 0x251.
     */
    public static final int loadingMsg = 0x7f11024e;

    public static final int logout_warning = 0x7f11024f;

    public static final int lt = 0x7f110250;

    public static final int lv = 0x7f110251;

    public static final int markTomorrow = 0x7f110252;

    /**
     * The material_ names fill 0x253 through 0x266 without a gap. They sort after markTomorrow
     * (0x252) because 't' > 'r' at the third character.
     */
    public static final int material_clock_display_divider = 0x7f110253;

    public static final int material_clock_toggle_content_description = 0x7f110254;

    public static final int material_hour_selection = 0x7f110255;

    public static final int material_hour_suffix = 0x7f110256;

    public static final int material_minute_selection = 0x7f110257;

    public static final int material_minute_suffix = 0x7f110258;

    public static final int material_motion_easing_accelerated = 0x7f110259;

    public static final int material_motion_easing_decelerated = 0x7f11025a;

    public static final int material_motion_easing_emphasized = 0x7f11025b;

    public static final int material_motion_easing_linear = 0x7f11025c;

    public static final int material_motion_easing_standard = 0x7f11025d;

    public static final int material_slider_range_end = 0x7f11025e;

    public static final int material_slider_range_start = 0x7f11025f;

    public static final int material_timepicker_am = 0x7f110260;

    public static final int material_timepicker_clock_mode_description = 0x7f110261;

    public static final int material_timepicker_hour = 0x7f110262;

    public static final int material_timepicker_minute = 0x7f110263;

    public static final int material_timepicker_pm = 0x7f110264;

    public static final int material_timepicker_select_time = 0x7f110265;

    public static final int material_timepicker_text_input_mode_description = 0x7f110266;

    /**
     * menu (0x267) leads the menu names, and menuAbout follows at 0x268. The menu run ends at
     * menuSupportSummary (0x298), so any range test over the menu names spans 0x267 to 0x298 along
     * with the holes at 0x271, 0x276, 0x27d, 0x27e, 0x281 to 0x283 and 0x28d to 0x28f.
     */
    public static final int menu = 0x7f110267;

    public static final int menuAbout = 0x7f110268;

    public static final int menuAdd = 0x7f110269;

    public static final int menuAnalysis = 0x7f11026a;

    public static final int menuCalendar = 0x7f11026b;

    public static final int menuCameraNewPhoto = 0x7f11026c;

    public static final int menuCameraRemovePhoto = 0x7f11026d;

    public static final int menuCameraViewPhoto = 0x7f11026e;

    public static final int menuChart = 0x7f11026f;

    public static final int menuCharts = 0x7f110270;

    public static final int menuData = 0x7f110272;

    public static final int menuDelete = 0x7f110273;

    public static final int menuDone = 0x7f110274;

    public static final int menuEmail = 0x7f110275;

    public static final int menuExit = 0x7f110277;

    public static final int menuExport = 0x7f110278;

    public static final int menuFilter = 0x7f110279;

    public static final int menuHelp = 0x7f11027a;

    public static final int menuHome = 0x7f11027b;

    public static final int menuImport = 0x7f11027c;

    public static final int menuLocationGoogleDrive = 0x7f11027f;

    public static final int menuLocationSdCard = 0x7f110280;

    public static final int menuModify = 0x7f110284;

    public static final int menuNext = 0x7f110285;

    public static final int menuPeriod = 0x7f110286;

    public static final int menuPre = 0x7f110287;

    public static final int menuPurchase = 0x7f110288;

    public static final int menuRate = 0x7f110289;

    public static final int menuRecord = 0x7f11028a;

    public static final int menuReminder = 0x7f11028b;

    public static final int menuSave = 0x7f11028c;

    public static final int menuSearch = 0x7f110290;

    public static final int menuSetting = 0x7f110291;

    public static final int menuShare = 0x7f110292;

    public static final int menuShareSummary = 0x7f110293;

    public static final int menuShow = 0x7f110294;

    public static final int menuSort = 0x7f110295;

    public static final int menuStatistic = 0x7f110296;

    public static final int menuSupport = 0x7f110297;

    public static final int menuSupportSummary = 0x7f110298;

    /**
     * Six values, 0x299 through 0x29e, lie between menuSupportSummary and mg (0x29f).
     * mgs_auth_fail follows mg directly at 0x2a0, because the longer name sorts after its prefix.
     */
    public static final int mg = 0x7f11029f;

    public static final int mgs_auth_fail = 0x7f1102a0;

    public static final int mgs_sync_complete = 0x7f1102a1;

    public static final int mgs_sync_fail = 0x7f1102a2;

    public static final int mmHg = 0x7f1102a5;

    public static final int mmol = 0x7f1102a6;

    public static final int month = 0x7f1102a7;

    public static final int monthShortApr = 0x7f1102a8;

    public static final int monthShortAug = 0x7f1102a9;

    public static final int monthShortDec = 0x7f1102aa;

    public static final int monthShortFeb = 0x7f1102ab;

    public static final int monthShortJan = 0x7f1102ac;

    public static final int monthShortJul = 0x7f1102ad;

    public static final int monthShortJun = 0x7f1102ae;

    public static final int monthShortMar = 0x7f1102af;

    public static final int monthShortMay = 0x7f1102b0;

    public static final int monthShortNov = 0x7f1102b1;

    public static final int monthShortOct = 0x7f1102b2;

    public static final int monthShortSep = 0x7f1102b3;

    public static final int monthly = 0x7f1102b4;

    public static final int more = 0x7f1102b7;

    /**
     * ms (0x2b8) sits between more (0x2b7) and the msg names, which start at 0x2b9. msgBilIn
     * (0x2bd) comes after msgBackupDropboxUnlink (0x2bc) because 'a' < 'i' at the fifth character.
     */
    public static final int ms = 0x7f1102b8;

    public static final int msgAutoBackupDropboxUnlink = 0x7f1102b9;

    public static final int msgBackupDBDropboxFail = 0x7f1102ba;

    public static final int msgBackupDBDropboxSuccess = 0x7f1102bb;

    public static final int msgBackupDropboxUnlink = 0x7f1102bc;

    public static final int msgBilIn = 0x7f1102bd;

    public static final int msgChartEmpty = 0x7f1102c1;

    public static final int msgContactPermission = 0x7f1102c2;

    public static final int msgDBErrorFileSize = 0x7f1102c3;

    public static final int msgDBErrorPartialFile = 0x7f1102c4;

    public static final int msgDBErrorServerInsufficient = 0x7f1102c5;

    public static final int msgDBErrorServerNotFound = 0x7f1102c6;

    public static final int msgDBErrorUnknow = 0x7f1102c7;

    public static final int msgDBErrorUnlinked = 0x7f1102c8;

    public static final int msgDeleteFail = 0x7f1102c9;

    public static final int msgErrorImageSize = 0x7f1102ca;

    public static final int msgErrorName = 0x7f1102cb;

    public static final int msgFailCreatePdf = 0x7f1102cf;

    public static final int msgFileNotFound = 0x7f1102d0;

    public static final int msgFormat = 0x7f1102d1;

    public static final int msgIAStartFail = 0x7f1102d2;

    public static final int msgImportResult = 0x7f1102d3;

    public static final int msgImportResultError = 0x7f1102d4;

    public static final int msgImportResultSkip = 0x7f1102d5;

    public static final int msgLinkDropbox = 0x7f1102d9;

    public static final int msgLinkDropboxFail = 0x7f1102da;

    public static final int msgLoginAgain = 0x7f1102db;

    public static final int msgNoBackupDatabase = 0x7f1102dc;

    public static final int msgNoPdfReader = 0x7f1102dd;

    public static final int msgPermission = 0x7f1102e3;

    public static final int msgReportEmpty = 0x7f1102eb;

    public static final int msgReset = 0x7f1102ee;

    public static final int msgResetAppSuccess = 0x7f1102ef;

    public static final int msgRestoreConfirm = 0x7f1102f0;

    public static final int msgRestoreDropboxUnlink = 0x7f1102f1;

    public static final int msgRestoreSdConfirm = 0x7f1102f2;

    public static final int msgSDCardPermission = 0x7f1102f3;

    public static final int msgSaveTranxSuccess = 0x7f1102f4;

    public static final int msgSelect = 0x7f1102f5;

    public static final int msgShare = 0x7f1102f6;

    public static final int msgSuccess = 0x7f1102f7;

    public static final int msgSuccessPrint = 0x7f1102f8;

    public static final int msgSyncFailRestartApp = 0x7f1102fb;

    public static final int msgTryAgain = 0x7f1102fe;

    public static final int msgTwicePerMonth = 0x7f1102ff;

    public static final int msgUnlinkDropbox = 0x7f110300;

    public static final int msgUnlinkRecordDelete = 0x7f110303;

    public static final int msgUpdateTranxSuccess = 0x7f110306;

    /**
     * msg_login_fail (0x308) follows msgUpdateTranxSuccess (0x306) because 'U' 0x55 < '_' 0x5F.
     * Value 0x307 has no field. The mtrl_ names then follow contiguously from 0x309.
     */
    public static final int msg_login_fail = 0x7f110308;

    public static final int mtrl_badge_numberless_content_description = 0x7f110309;

    public static final int mtrl_chip_close_icon_content_description = 0x7f11030a;

    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f11030b;

    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f11030c;

    public static final int mtrl_picker_a11y_next_month = 0x7f11030d;

    public static final int mtrl_picker_a11y_prev_month = 0x7f11030e;

    public static final int mtrl_picker_announce_current_selection = 0x7f11030f;

    public static final int mtrl_picker_cancel = 0x7f110310;

    public static final int mtrl_picker_confirm = 0x7f110311;

    public static final int mtrl_picker_date_header_selected = 0x7f110312;

    public static final int mtrl_picker_date_header_title = 0x7f110313;

    public static final int mtrl_picker_date_header_unselected = 0x7f110314;

    public static final int mtrl_picker_day_of_week_column_header = 0x7f110315;

    public static final int mtrl_picker_invalid_format = 0x7f110316;

    public static final int mtrl_picker_invalid_format_example = 0x7f110317;

    public static final int mtrl_picker_invalid_format_use = 0x7f110318;

    public static final int mtrl_picker_invalid_range = 0x7f110319;

    public static final int mtrl_picker_navigate_to_year_description = 0x7f11031a;

    public static final int mtrl_picker_out_of_range = 0x7f11031b;

    public static final int mtrl_picker_range_header_only_end_selected = 0x7f11031c;

    public static final int mtrl_picker_range_header_only_start_selected = 0x7f11031d;

    public static final int mtrl_picker_range_header_selected = 0x7f11031e;

    public static final int mtrl_picker_range_header_title = 0x7f11031f;

    public static final int mtrl_picker_range_header_unselected = 0x7f110320;

    public static final int mtrl_picker_save = 0x7f110321;

    public static final int mtrl_picker_text_input_date_hint = 0x7f110322;

    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110323;

    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110324;

    public static final int mtrl_picker_text_input_day_abbr = 0x7f110325;

    public static final int mtrl_picker_text_input_month_abbr = 0x7f110326;

    public static final int mtrl_picker_text_input_year_abbr = 0x7f110327;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110328;

    public static final int mtrl_picker_toggle_to_day_selection = 0x7f110329;

    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f11032a;

    public static final int mtrl_picker_toggle_to_year_selection = 0x7f11032b;

    public static final int networkMsgChecking = 0x7f11032e;

    public static final int networkMsgGoogleChart = 0x7f11032f;

    public static final int networkTitleChecking = 0x7f110331;

    public static final int nextDay = 0x7f110332;

    /**
     * nl (0x333) and no (0x334) are adjacent. noMapping follows no at 0x335 because it extends
     * that name.
     */
    public static final int nl = 0x7f110333;

    public static final int no = 0x7f110334;

    public static final int noMapping = 0x7f110335;

    public static final int noRecordMsg = 0x7f110336;

    public static final int none = 0x7f110337;

    public static final int numberDays = 0x7f11033c;

    public static final int openIn = 0x7f11033d;

    public static final int pageOf = 0x7f110345;

    public static final int password_toggle_content_description = 0x7f110347;

    /**
     * The three path_password_eye names precede path_password_strike_through (0x34b) because 'e' <
     * 's' after the shared prefix. payUrl (0x34c) follows since 't' < 'y' at the third character.
     */
    public static final int path_password_eye = 0x7f110348;

    public static final int path_password_eye_mask_strike_through = 0x7f110349;

    public static final int path_password_eye_mask_visible = 0x7f11034a;

    public static final int path_password_strike_through = 0x7f11034b;

    public static final int payUrl = 0x7f11034c;

    public static final int paymentMethodBank = 0x7f11034e;

    public static final int paymentMethodCash = 0x7f11034f;

    public static final int paymentMethodCheck = 0x7f110350;

    public static final int paymentMethodCreditCard = 0x7f110351;

    public static final int paymentMethodOther = 0x7f110352;

    public static final int paymentMethodPayPal = 0x7f110353;

    public static final int pdf = 0x7f110355;

    public static final int percentageNum = 0x7f110356;

    public static final int period = 0x7f110357;

    public static final int phone = 0x7f110358;

    public static final int pl = 0x7f110359;

    public static final int poweredBy = 0x7f110362;

    public static final int prefAddLogoTitle = 0x7f110364;

    public static final int prefAutoBackupDropBoxSummary = 0x7f110368;

    public static final int prefAutoBackupDropBoxTitle = 0x7f110369;

    public static final int prefAutoBackupFolderTitle = 0x7f11036a;

    public static final int prefAutoBackupSummary = 0x7f11036b;

    public static final int prefAutoBackupTitle = 0x7f11036c;

    public static final int prefBackupSummary = 0x7f11036d;

    public static final int prefBackupTitle = 0x7f11036e;

    public static final int prefBuyDonateTitle = 0x7f11036f;

    public static final int prefBuyPdfReport = 0x7f110370;

    public static final int prefBuySummary = 0x7f110371;

    public static final int prefCatApp = 0x7f110372;

    public static final int prefCatGeneral = 0x7f110373;

    public static final int prefCurrencySummary = 0x7f110376;

    public static final int prefDataManagement = 0x7f110377;

    public static final int prefDecimalSeparatorTitle = 0x7f110378;

    public static final int prefDeleteAllSummary = 0x7f110379;

    public static final int prefDeleteAllTitle = 0x7f11037a;

    public static final int prefDialogTitleDate = 0x7f11037b;

    public static final int prefDialogTitleTime = 0x7f11037c;

    public static final int prefDonateSummary = 0x7f11037d;

    public static final int prefDonateTitle = 0x7f11037e;

    public static final int prefEmailDbSummary = 0x7f11037f;

    public static final int prefEmailDbTitle = 0x7f110380;

    public static final int prefEmailDefDialogTitle = 0x7f110381;

    public static final int prefEmailDefSummary = 0x7f110382;

    public static final int prefEmailDefTitle = 0x7f110383;

    public static final int prefEmailReportSummary = 0x7f110384;

    public static final int prefEmailReportTitle = 0x7f110385;

    public static final int prefExportSummary = 0x7f11038b;

    public static final int prefExportTitle = 0x7f11038c;

    public static final int prefHelpTranslation = 0x7f110391;

    public static final int prefHelpTranslationSummary = 0x7f110392;

    public static final int prefHolidayTitle = 0x7f110393;

    public static final int prefLangTitle = 0x7f110397;

    public static final int prefLangTitleDialog = 0x7f110398;

    public static final int prefLinkDropBoxSummary = 0x7f110399;

    public static final int prefLinkDropBoxTitle = 0x7f11039a;

    public static final int prefLoginDialogTitle = 0x7f11039b;

    public static final int prefLoginSummary = 0x7f11039c;

    public static final int prefLoginTitle = 0x7f11039d;

    public static final int prefManageHolidayTitle = 0x7f11039e;

    public static final int prefPayPeriodTitle = 0x7f1103a4;

    public static final int prefPeriodTitle = 0x7f1103a5;

    public static final int prefReminder = 0x7f1103ab;

    public static final int prefResetSummary = 0x7f1103ac;

    public static final int prefResetTitle = 0x7f1103ad;

    public static final int prefRestoreSummary = 0x7f1103ae;

    public static final int prefRestoreTitle = 0x7f1103af;

    public static final int prefSnoozeDuration = 0x7f1103b0;

    public static final int prefSound = 0x7f1103b1;

    public static final int prefStartBiweekTitle = 0x7f1103b2;

    public static final int prefStartFourWeekTitle = 0x7f1103b3;

    public static final int prefStartMonthTitle = 0x7f1103b4;

    public static final int prefSuggestion = 0x7f1103b6;

    public static final int prefSuggestionSummary = 0x7f1103b7;

    public static final int prefSummaryOffBiweek = 0x7f1103b8;

    public static final int prefSummaryOffDefault = 0x7f1103b9;

    public static final int prefSummaryOffDefaultDate = 0x7f1103ba;

    public static final int prefSummaryOffTime = 0x7f1103bc;

    public static final int prefSummaryOffTimePicker = 0x7f1103bd;

    public static final int prefSummaryOnBiweek = 0x7f1103be;

    public static final int prefSummaryOnDefault = 0x7f1103bf;

    public static final int prefSummaryOnDefaultDate = 0x7f1103c0;

    public static final int prefSummaryOnTime = 0x7f1103c2;

    public static final int prefSummaryOnTimePicker = 0x7f1103c3;

    public static final int prefTagSummary = 0x7f1103c4;

    public static final int prefTagTitle = 0x7f1103c5;

    public static final int prefTitleBiweek = 0x7f1103c7;

    public static final int prefTitleDate = 0x7f1103c8;

    public static final int prefTitleDefault = 0x7f1103c9;

    public static final int prefTitleDefaultDate = 0x7f1103ca;

    public static final int prefTitleGlucose = 0x7f1103cb;

    public static final int prefTitleTemperature = 0x7f1103cd;

    public static final int prefTitleTime = 0x7f1103ce;

    public static final int prefTitleTimePicker = 0x7f1103cf;

    public static final int prefTitleWeight = 0x7f1103d0;

    public static final int prefTranslatorSummary = 0x7f1103d1;

    public static final int prefTranslatorTitle = 0x7f1103d2;

    public static final int prefUnlinkDropBoxSummary = 0x7f1103d3;

    public static final int prefUnlinkDropBoxTitle = 0x7f1103d4;

    public static final int prefUpgradeSummary = 0x7f1103d8;

    public static final int prefUpgradeSummary2 = 0x7f1103d9;

    public static final int prefUpgradeTitle = 0x7f1103da;

    public static final int prefVibration = 0x7f1103db;

    public static final int prefWeekTitle = 0x7f1103dc;

    /**
     * preferenceCurrencySummary (0x3dd) sorts after prefWeekTitle (0x3dc) because 'W' 0x57 < 'e'
     * 0x65 at the fifth character. Every pref name with an uppercase fifth letter therefore
     * precedes it.
     */
    public static final int preferenceCurrencySummary = 0x7f1103dd;

    public static final int print = 0x7f1103df;

    public static final int privacyPolicyUrl = 0x7f1103e0;

    public static final int pt = 0x7f1103e4;

    /**
     * pt (0x3e4), pt_BR (0x3e5) and pt_PT (0x3e6) follow the same prefix-then-suffix order as the
     * en and es groups. The purchase names then start at 0x3eb, after the four empty values 0x3e7
     * through 0x3ea.
     */
    public static final int pt_BR = 0x7f1103e5;

    public static final int pt_PT = 0x7f1103e6;

    public static final int purchaseDonateToday = 0x7f1103eb;

    public static final int purchaseMessage1 = 0x7f1103ec;

    public static final int purchaseMessage2 = 0x7f1103ed;

    public static final int purchasePurchased = 0x7f1103ee;

    public static final int purchaseSnackFeedBack = 0x7f1103ef;

    public static final int purchaseSnackMessage = 0x7f1103f0;

    public static final int purchaseSnackMessage2 = 0x7f1103f1;

    public static final int purchaseSubscribed = 0x7f1103f2;

    public static final int purchaseTitle = 0x7f1103f3;

    public static final int purchaseToday = 0x7f1103f4;

    public static final int purchaseUpgradePaid = 0x7f1103f5;

    public static final int purchaseUpgradeToday = 0x7f1103f6;

    public static final int recordNum = 0x7f1103f7;

    public static final int reportFileName = 0x7f1103fb;

    public static final int reportFileNameDefault = 0x7f1103fc;

    public static final int reportTitle = 0x7f1103fd;

    public static final int reportTitleDefault = 0x7f1103fe;

    public static final int ro = 0x7f1103ff;

    public static final int roboto_condensed = 0x7f110400;

    public static final int roboto_light = 0x7f110401;

    public static final int roboto_medium = 0x7f110402;

    public static final int roboto_regular = 0x7f110403;

    public static final int roboto_thin = 0x7f110404;

    /**
     * rowSelect (0x408) precedes rowsSelect (0x409) because 'S' 0x53 < 's' 0x73 at the fourth
     * character. The names differ by only one letter and its case, yet they are distinct
     * constants.
     */
    public static final int rowSelect = 0x7f110408;

    public static final int rowsSelect = 0x7f110409;

    public static final int ru = 0x7f11040a;

    /**
     * Nine values, 0x40b through 0x413, lie between ru (0x40a) and sdcard (0x414).
     * search_menu_title (0x416) comes after sdcard because 'd' < 'e' at the second character.
     */
    public static final int sdcard = 0x7f110414;

    public static final int search_menu_title = 0x7f110416;

    public static final int selectFolderSummary = 0x7f110417;

    public static final int selectFolderTitle = 0x7f110418;

    public static final int selectPeriod = 0x7f110419;

    public static final int selectTags = 0x7f11041a;

    public static final int semiMonth = 0x7f11041b;

    public static final int shareWith = 0x7f11041e;

    public static final int signInGoogle = 0x7f11041f;

    public static final int sk = 0x7f110420;

    public static final int sl = 0x7f110421;

    public static final int sourceColumn = 0x7f110422;

    public static final int spo2 = 0x7f110423;

    public static final int sq = 0x7f110424;

    public static final int sr = 0x7f110425;

    public static final int startDate = 0x7f110426;

    public static final int startDate1st = 0x7f110427;

    public static final int startDate2nd = 0x7f110428;

    public static final int startTime = 0x7f110429;

    /**
     * status_bar_notification_info_overflow (0x42f) follows startTime (0x429) because "star" <
     * "stat" ('r' < 't'). Values 0x42a through 0x42e and 0x430 have no field here.
     */
    public static final int status_bar_notification_info_overflow = 0x7f11042f;

    public static final int sv = 0x7f110431;

    public static final int systemSound = 0x7f110432;

    /**
     * Eight values, 0x433 through 0x43a, lie between systemSound (0x432) and temperatureC (0x43b).
     * termsOfUseUrl (0x43d) follows the two temperature names because 'm' < 'r' at the fourth
     * character.
     */
    public static final int temperatureC = 0x7f11043b;

    public static final int temperatureF = 0x7f11043c;

    public static final int termsOfUseUrl = 0x7f11043d;

    public static final int th = 0x7f11043e;

    public static final int thanksDonation = 0x7f11043f;

    public static final int theme = 0x7f110440;

    public static final int themeBatterySaver = 0x7f110441;

    public static final int themeDark = 0x7f110442;

    public static final int themeLight = 0x7f110443;

    public static final int themeSystemDefault = 0x7f110444;

    public static final int title = 0x7f110448;

    public static final int titleAbout = 0x7f110449;

    public static final int titleCharts = 0x7f11044e;

    public static final int titleChooseRestoreDBPath = 0x7f11044f;

    public static final int titleCurrency = 0x7f110451;

    public static final int titleCurrencyAdd = 0x7f110452;

    public static final int titleCurrencyUpdate = 0x7f110453;

    public static final int titleData = 0x7f110454;

    public static final int titleEmailUs = 0x7f110455;

    public static final int titleExit = 0x7f110456;

    public static final int titleFilter = 0x7f110457;

    public static final int titleHelp = 0x7f110458;

    public static final int titleHoliday = 0x7f110459;

    public static final int titleImportError = 0x7f11045a;

    public static final int titleLine = 0x7f11045d;

    public static final int titleLogin = 0x7f11045e;

    public static final int titleLoginError = 0x7f11045f;

    public static final int titleLoginTry = 0x7f110460;

    public static final int titlePwdChange = 0x7f110462;

    public static final int titleSetting = 0x7f110464;

    public static final int titleTagAdd = 0x7f110465;

    public static final int titleTagUpdate = 0x7f110466;

    /**
     * Three values, 0x46e through 0x470, separate todayIs (0x46d) from total (0x471). todayIs
     * sorts first because 'd' < 't' at the third character.
     */
    public static final int todayIs = 0x7f11046d;

    public static final int total = 0x7f110471;

    public static final int tr = 0x7f110472;

    public static final int uk = 0x7f110474;

    public static final int updateHoliday = 0x7f110476;

    public static final int updateVersionMsg = 0x7f110477;

    public static final int usingTitle = 0x7f110478;

    public static final int versionNum = 0x7f11047b;

    /**
     * versionNum (0x47b) precedes versionNumber (0x47c) because a name sorts before any longer
     * name it prefixes. vi follows at 0x47d, and warmDelete jumps to 0x480.
     */
    public static final int versionNumber = 0x7f11047c;

    public static final int vi = 0x7f11047d;

    public static final int warmDelete = 0x7f110480;

    public static final int warmDeleteAll = 0x7f110481;

    public static final int web = 0x7f110482;

    public static final int week = 0x7f110483;

    public static final int weekFri = 0x7f110484;

    public static final int weekMon = 0x7f110485;

    /**
     * weekSat (0x487) precedes weekShort (0x488) because 'a' < 'h'. The weekShort names (0x488 to
     * 0x48f) come before weekSun (0x490) because 'h' < 'u'. The value 0x486 between weekMon and
     * weekSat has no field.
     */
    public static final int weekSat = 0x7f110487;

    public static final int weekShort = 0x7f110488;

    public static final int weekShortFri = 0x7f110489;

    public static final int weekShortMon = 0x7f11048a;

    public static final int weekShortSat = 0x7f11048b;

    public static final int weekShortSun = 0x7f11048c;

    public static final int weekShortThu = 0x7f11048d;

    public static final int weekShortTue = 0x7f11048e;

    public static final int weekShortWed = 0x7f11048f;

    public static final int weekSun = 0x7f110490;

    public static final int weekThu = 0x7f110491;

    public static final int weekTue = 0x7f110492;

    public static final int weekWed = 0x7f110493;

    public static final int year = 0x7f110495;

    public static final int yearly = 0x7f110496;

    /**
     * The last and highest value. Its low half 0x497 is 1175, so the full value is 2131820544 +
     * 1175 = 2131821719. A new name that sorts after zh_TW could take a higher value without
     * disturbing the others. Inserting a name anywhere earlier keeps the rising order only if
     * later values are reassigned, and any caller holding an inlined old value must then be
     * recompiled.
     */
    public static final int zh_TW = 0x7f110497;
}
