/*
 * Maps several hundred names to fixed int values. The values are held as public static final
 * fields of one final class that has no methods and no instance state. Read in character order of
 * their names, the values rise strictly, with uppercase names before lowercase ones. That makes
 * every value distinct, though the sequence skips numbers in many places. All but two fields get
 * their value in the declaration; app_name and privacyPolicyUrl are assigned in the static
 * initializer at the end, which changes how other classes see them.
 */
package app.res2;

/**
 * Java supplies a public no-argument constructor because none is declared, but an instance would
 * carry nothing, since every field is static. The class is final, so no subclass can declare a
 * field that hides one of these names. Each field is public and final: any class can read it and
 * none can reassign it.
 */
public final class StringResources {
    /**
     * ALL through ZAR take consecutive values with no gap. ALL is 2131820544 and each later field
     * adds one, so ZAR, the 45th, is 2131820544 plus 44, or 2131820588. Each of these is a
     * constant variable in Java's sense. A class that reads one has the number fixed into it when
     * that class is compiled, and the read does not initialize this class. So a changed value only
     * reaches readers that are compiled again.
     */
    public static final int ALL = 2131820544;
    public static final int ARS = 2131820545;
    public static final int AUD = 2131820546;
    public static final int BAM = 2131820547;
    public static final int BRL = 2131820548;
    public static final int CAD = 2131820549;
    public static final int CHF = 2131820550;
    public static final int CLP = 2131820551;
    public static final int CNY = 2131820552;
    public static final int COP = 2131820553;
    public static final int CRC = 2131820554;
    public static final int CZK = 2131820555;
    public static final int DKK = 2131820556;
    public static final int DOP = 2131820557;
    public static final int EGP = 2131820558;
    public static final int EUR = 2131820559;
    public static final int GBP = 2131820560;
    public static final int HKD = 2131820561;
    public static final int HRK = 2131820562;
    public static final int HUF = 2131820563;
    public static final int IDR = 2131820564;
    public static final int ILS = 2131820565;
    public static final int INR = 2131820566;
    public static final int JPY = 2131820567;
    public static final int KRW = 2131820568;
    public static final int MXN = 2131820569;
    public static final int MYR = 2131820570;
    public static final int NOK = 2131820571;
    public static final int NZD = 2131820572;
    public static final int PHP = 2131820573;
    public static final int PKR = 2131820574;
    public static final int PLN = 2131820575;
    public static final int RUB = 2131820576;
    public static final int SAR = 2131820577;
    /**
     * SDFailMsg sits inside the run of three-letter uppercase names because ordering goes by
     * character code, not by kind of name. After the shared S, the letter D falls between the A of
     * SAR and the E of SEK. That gives it 2131820578, exactly between SAR at 2131820577 and SEK at
     * 2131820579.
     */
    public static final int SDFailMsg = 2131820578;
    public static final int SEK = 2131820579;
    public static final int SGD = 2131820580;
    public static final int THB = 2131820581;
    public static final int TRY = 2131820582;
    public static final int TTD = 2131820583;
    public static final int TWD = 2131820584;
    public static final int UAH = 2131820585;
    public static final int USD = 2131820586;
    public static final int VND = 2131820587;
    public static final int ZAR = 2131820588;
    /**
     * Numbering jumps from ZAR at 2131820588 to address at 2131820617. No field in this class
     * holds any of the 28 values from 2131820589 to 2131820616. Every lowercase name follows every
     * uppercase one because uppercase letters have lower character codes, so address comes after
     * ZAR even though a precedes Z in the alphabet.
     */
    public static final int address = 2131820617;
    public static final int address1 = 2131820618;
    public static final int address2 = 2131820619;
    public static final int address3 = 2131820620;
    /**
     * all is 2131820621 and allSelect is 2131820623, so 2131820622 belongs to no field here. Code
     * must not assume neighbouring names differ by exactly one.
     */
    public static final int all = 2131820621;
    public static final int allSelect = 2131820623;
    public static final int amount = 2131820624;
    public static final int amountFormat = 2131820625;
    public static final int appInfo = 2131820626;
    public static final int appName = 2131820627;
    public static final int appRateFiveStarMessage = 2131820628;
    public static final int appRateGooglePlayFiveStarMessage = 2131820629;
    public static final int appRateGooglePlayMessage = 2131820630;
    /**
     * appRateGooglePlayMessage3, at 2131820631, follows appRateGooglePlayMessage at 2131820630 and
     * precedes appRateGooglePlayTitle at 2131820632. A name that is a prefix of another sorts
     * first, and the digit 3 sorts before the letter T.
     */
    public static final int appRateGooglePlayMessage3 = 2131820631;
    public static final int appRateGooglePlayTitle = 2131820632;
    public static final int appRateMessage = 2131820633;
    public static final int appRateNegative = 2131820634;
    public static final int appRateNeutral = 2131820635;
    public static final int appRatePositive = 2131820636;
    public static final int appRateSnackFeedBack = 2131820637;
    public static final int appRateSnackMessage = 2131820638;
    public static final int appRateSnackMessage2 = 2131820639;
    public static final int appRateSubjectSuggestion = 2131820640;
    public static final int appRateTitle = 2131820641;
    /**
     * app_name is a blank final: it is declared without a value and receives 2131820643 in the
     * static initializer. As a result it is not a constant variable. Readers fetch it at run time,
     * the first read forces this class to initialize, and it cannot serve as a switch case label
     * or an annotation element value. By name it falls after appRateTitle at 2131820641, because
     * the underscore's code is above R, and before ar at 2131820645, because p precedes r.
     */
    public static final int app_name;
    public static final int ar = 2131820645;
    public static final int average = 2131820647;
    public static final int bg = 2131820650;
    public static final int biWeek = 2131820651;
    public static final int bpm = 2131820668;
    public static final int bs = 2131820669;
    /**
     * The btn names span 2131820671 to 2131820708 with holes. For example, btnEmail is 2131820685
     * but btnLineChart is 2131820689, and btnReset is 2131820698 while btnSave is 2131820700. No
     * btn value can be found from another by a fixed offset.
     */
    public static final int btnAdd = 2131820671;
    public static final int btnBack = 2131820673;
    public static final int btnBarChart = 2131820674;
    public static final int btnBuy = 2131820675;
    public static final int btnCancel = 2131820676;
    public static final int btnChoose = 2131820677;
    public static final int btnChooseFolder = 2131820678;
    public static final int btnClear = 2131820679;
    public static final int btnConfirm = 2131820680;
    public static final int btnDelete = 2131820681;
    public static final int btnDismiss = 2131820682;
    public static final int btnDonate = 2131820683;
    public static final int btnDup = 2131820684;
    public static final int btnEmail = 2131820685;
    public static final int btnLineChart = 2131820689;
    public static final int btnModify = 2131820690;
    public static final int btnNo = 2131820691;
    public static final int btnOk = 2131820692;
    public static final int btnPieChart = 2131820693;
    public static final int btnRate = 2131820694;
    public static final int btnReset = 2131820698;
    public static final int btnSave = 2131820700;
    public static final int btnSaveDone = 2131820701;
    public static final int btnSaveNew = 2131820702;
    public static final int btnSnooze = 2131820703;
    public static final int btnUp = 2131820704;
    public static final int btnUpdate = 2131820705;
    public static final int btnYes = 2131820708;
    public static final int ca = 2131820709;
    /**
     * changelog_full_title is 2131820718 and changelog_title is 2131820719. After the shared
     * changelog_ prefix, f precedes t, so the longer name comes first.
     */
    public static final int changelog_full_title = 2131820718;
    public static final int changelog_title = 2131820719;
    public static final int cn = 2131820725;
    public static final int colorpicker_dialog_title = 2131820726;
    /**
     * common_google_play_services_unknown_issue, at 2131820736, precedes companyEmail at
     * 2131820746. The names first differ at their fourth character, where m sorts before p.
     */
    public static final int common_google_play_services_unknown_issue = 2131820736;
    public static final int companyEmail = 2131820746;
    public static final int companyName = 2131820747;
    public static final int companyUrl = 2131820748;
    public static final int cs = 2131820750;
    public static final int csvFileExtension = 2131820751;
    public static final int currencyMsg = 2131820752;
    public static final int custom = 2131820754;
    public static final int customPeriod = 2131820755;
    public static final int da = 2131820756;
    public static final int dateRange = 2131820757;
    /**
     * From dbBackupChoose to dbUploadSubGoogle, sixteen fields fill sixteen consecutive values,
     * 2131820759 through 2131820774. de follows at 2131820775 because e sorts after b in the
     * second position.
     */
    public static final int dbBackupChoose = 2131820759;
    public static final int dbBackupFailMsg = 2131820760;
    public static final int dbBackupSuccessMsg = 2131820761;
    public static final int dbDeleteAllAlertMsg = 2131820762;
    public static final int dbDeleteAllAlertTitle = 2131820763;
    public static final int dbDeleteAllFailMsg = 2131820764;
    public static final int dbDeleteAllSuccessMsg = 2131820765;
    public static final int dbRestoreChoose = 2131820766;
    public static final int dbRestoreDropboxMsg = 2131820767;
    public static final int dbRestoreFailMsg = 2131820768;
    public static final int dbRestoreGoogleMsg = 2131820769;
    public static final int dbRestoreSuccessMsg = 2131820770;
    public static final int dbUploadChooseDropbox = 2131820771;
    public static final int dbUploadChooseGoogle = 2131820772;
    public static final int dbUploadSubDropbox = 2131820773;
    public static final int dbUploadSubGoogle = 2131820774;
    public static final int de = 2131820775;
    public static final int decimalLength = 2131820776;
    /**
     * The four deletePeriodName fields run from 2131820779 to 2131820782 in character order.
     * Digits sort before letters, so 1Month and 1Year come first, then 3Month, with HalfYear last.
     * The order says nothing about the length of each period.
     */
    public static final int deletePeriodName1Month = 2131820779;
    public static final int deletePeriodName1Year = 2131820780;
    public static final int deletePeriodName3Month = 2131820781;
    public static final int deletePeriodNameHalfYear = 2131820782;
    public static final int dialogCurrencyTitle = 2131820801;
    public static final int dialogPeriodTitle = 2131820804;
    public static final int dialogStartMonthTitle = 2131820806;
    public static final int dialogWeekTitle = 2131820807;
    /**
     * The nine digits fields fill 2131820808 to 2131820816 without a gap. digitsHex comes before
     * digitsHour because e precedes o, and digitsNumLetter1 is exactly one above digitsNumLetter
     * because a prefix sorts first.
     */
    public static final int digits = 2131820808;
    public static final int digitsDouble = 2131820809;
    public static final int digitsHex = 2131820810;
    public static final int digitsHour = 2131820811;
    public static final int digitsInvoiceNum = 2131820812;
    public static final int digitsItemNumber = 2131820813;
    public static final int digitsNumLetter = 2131820814;
    public static final int digitsNumLetter1 = 2131820815;
    public static final int digitsPoint = 2131820816;
    public static final int disable = 2131820817;
    /**
     * The dlgTitle fields are far apart: dlgTitleCameraOption is 2131820823, dlgTitleDate
     * 2131820827, dlgTitleTime 2131820840. Only dlgTitleTranxTypeSelect, at 2131820841, directly
     * follows its neighbour.
     */
    public static final int dlgTitleCameraOption = 2131820823;
    public static final int dlgTitleDate = 2131820827;
    public static final int dlgTitleTime = 2131820840;
    public static final int dlgTitleTranxTypeSelect = 2131820841;
    public static final int dueOnReceipt = 2131820845;
    public static final int durationMinutes = 2131820846;
    public static final int el = 2131820847;
    /**
     * The email names run from 2131820848 to 2131820861. emailNoRecordMsg at 2131820857 and
     * emailSubjectDatabase at 2131820860 leave 2131820858 and 2131820859 with no field.
     */
    public static final int email = 2131820848;
    public static final int emailCalendarCsv = 2131820849;
    public static final int emailChooser = 2131820850;
    public static final int emailCsv = 2131820851;
    public static final int emailExcel = 2131820852;
    public static final int emailFailMsg = 2131820853;
    public static final int emailFailSDMsg = 2131820854;
    public static final int emailHtml = 2131820855;
    public static final int emailMsg = 2131820856;
    public static final int emailNoRecordMsg = 2131820857;
    public static final int emailSubjectDatabase = 2131820860;
    public static final int emailSuccessMsg = 2131820861;
    public static final int empty = 2131820864;
    public static final int emptyFieldList = 2131820865;
    /**
     * en, en_AU, en_CA and en_UK take 2131820866 through 2131820869, and enable follows at
     * 2131820870. The underscore's code is below every lowercase letter, so every en_ name sorts
     * before enable.
     */
    public static final int en = 2131820866;
    public static final int en_AU = 2131820867;
    public static final int en_CA = 2131820868;
    public static final int en_UK = 2131820869;
    public static final int enable = 2131820870;
    public static final int endDate = 2131820871;
    public static final int endTime = 2131820872;
    public static final int entries = 2131820873;
    public static final int entry = 2131820874;
    public static final int eptCalendarCsv = 2131820875;
    public static final int eptCsv = 2131820876;
    public static final int eptExcel = 2131820877;
    public static final int eptHtml = 2131820878;
    public static final int errImportColumn = 2131820881;
    public static final int errImportHeader = 2131820882;
    public static final int errorAlreadyExist = 2131820884;
    public static final int errorEmailFormat = 2131820885;
    public static final int errorEmpty = 2131820886;
    public static final int errorImportCSVFile = 2131820887;
    public static final int errorImportClient = 2131820888;
    public static final int errorImportDBFile = 2131820889;
    public static final int errorImportDuplicate = 2131820890;
    public static final int errorImportMapping = 2131820891;
    public static final int errorImportProject = 2131820892;
    public static final int errorImportValidate = 2131820893;
    public static final int errorInput = 2131820894;
    public static final int errorReadFolder = 2131820908;
    public static final int errorServer = 2131820910;
    public static final int errorServerException = 2131820911;
    /**
     * error_range_over, at 2131820914, comes after errorServerException at 2131820911. The
     * underscore's code is above uppercase S, so it sorts after every errorX name whose next
     * letter is uppercase.
     */
    public static final int error_range_over = 2131820914;
    /**
     * es, es_CO, es_MX and es_PE fill 2131820915 to 2131820918, and et follows at 2131820919. This
     * is the same prefix-and-underscore ordering as the en names above.
     */
    public static final int es = 2131820915;
    public static final int es_CO = 2131820916;
    public static final int es_MX = 2131820917;
    public static final int es_PE = 2131820918;
    public static final int et = 2131820919;
    public static final int exportFailMsg = 2131820925;
    public static final int exportFolderTitle = 2131820926;
    public static final int exportNoRecordMsg = 2131820927;
    public static final int exportPDF = 2131820928;
    public static final int exportSubject = 2131820929;
    public static final int exportSuccessMsg = 2131820930;
    public static final int fax = 2131820934;
    public static final int fi = 2131820936;
    public static final int fil = 2131820937;
    /**
     * fileM is 2131820938 and fileName 2131820939. After file, M sorts before N, so the shorter
     * name is not first here only because the names differ before either one ends.
     */
    public static final int fileM = 2131820938;
    public static final int fileName = 2131820939;
    public static final int filterWith = 2131820940;
    public static final int fourWeek = 2131820942;
    public static final int fr_FR = 2131820943;
    public static final int gspMsgDisable = 2131820951;
    public static final int gspMsgNoService = 2131820952;
    public static final int gspMsgTurnOn = 2131820953;
    public static final int he_IL = 2131820954;
    public static final int helpContactUs = 2131820957;
    public static final int helpEmailSupport = 2131820958;
    public static final int helpUserGuide = 2131820961;
    public static final int highLowValue = 2131820963;
    public static final int hintGoogleEmail = 2131820966;
    public static final int hintStartMonth = 2131820974;
    public static final int hr = 2131820978;
    public static final int hrs = 2131820979;
    public static final int hu = 2131820980;
    public static final int importFailMsg = 2131820982;
    public static final int importFileNotFoundMsg = 2131820983;
    public static final int importPath = 2131820984;
    public static final int importSucessMsg = 2131820985;
    public static final int importTitle = 2131820986;
    public static final int importType = 2131820987;
    public static final int in = 2131820988;
    public static final int in_ID = 2131820989;
    public static final int is = 2131820993;
    public static final int it = 2131820994;
    public static final int ja = 2131820996;
    public static final int kg = 2131820997;
    public static final int ko = 2131820998;
    public static final int lanMsgChecking = 2131820999;
    /**
     * The last-days fields are ordered by characters, not by number of days. last14Days is
     * 2131821000, last180Days 2131821001, last30Days 2131821002, last7Days 2131821003 and
     * last90Days 2131821004. A larger day count does not mean a larger value.
     */
    public static final int last14Days = 2131821000;
    public static final int last180Days = 2131821001;
    public static final int last30Days = 2131821002;
    public static final int last7Days = 2131821003;
    public static final int last90Days = 2131821004;
    /**
     * lastYear, at 2131821006, follows last90Days because the digit 9 sorts below uppercase Y.
     * latestReminderMessage follows at 2131821007 because s precedes t in the fourth position.
     */
    public static final int lastYear = 2131821006;
    public static final int latestReminderMessage = 2131821007;
    /**
     * lb, at 2131821008, sorts before every lbX name because it is their common prefix. lbAnd
     * follows at 2131821010, so 2131821009 belongs to no field.
     */
    public static final int lb = 2131821008;
    public static final int lbAnd = 2131821010;
    public static final int lbAustralia = 2131821011;
    public static final int lbAustria = 2131821012;
    public static final int lbBrazil = 2131821016;
    public static final int lbCanada = 2131821018;
    public static final int lbChina = 2131821019;
    public static final int lbColor = 2131821020;
    public static final int lbCsv = 2131821021;
    public static final int lbCurrencyCode = 2131821022;
    public static final int lbCurrencyDesc = 2131821023;
    public static final int lbCurrencySign = 2131821024;
    public static final int lbCurrentDirectoryM = 2131821025;
    public static final int lbDate = 2131821031;
    public static final int lbDay = 2131821032;
    public static final int lbDenmark = 2131821033;
    public static final int lbFinland = 2131821042;
    public static final int lbFrench = 2131821044;
    public static final int lbGerman = 2131821046;
    public static final int lbGreek = 2131821047;
    public static final int lbHongKong = 2131821050;
    public static final int lbImage = 2131821054;
    public static final int lbIndonesia = 2131821055;
    public static final int lbIreland = 2131821058;
    public static final int lbIsrael = 2131821059;
    public static final int lbItaly = 2131821060;
    public static final int lbJapan = 2131821061;
    public static final int lbMalaysian = 2131821063;
    public static final int lbMexico = 2131821064;
    public static final int lbName = 2131821070;
    public static final int lbNetherland = 2131821071;
    public static final int lbNewZealand = 2131821072;
    public static final int lbNorway = 2131821073;
    public static final int lbNote = 2131821074;
    /**
     * lbPNG, at 2131821077, precedes lbPercentage at 2131821079. After lbP, uppercase N sorts
     * before lowercase e, whatever the words would suggest.
     */
    public static final int lbPNG = 2131821077;
    public static final int lbPercentage = 2131821079;
    public static final int lbPhilippines = 2131821080;
    public static final int lbPoland = 2131821081;
    public static final int lbPortugal = 2131821082;
    public static final int lbPrivacyPolicy = 2131821083;
    /**
     * lbPwd, lbPwdAgn, lbPwdFailMsg and lbPwdSuccMsg fill 2131821084 to 2131821087 in a row. The
     * bare prefix takes the lowest value.
     */
    public static final int lbPwd = 2131821084;
    public static final int lbPwdAgn = 2131821085;
    public static final int lbPwdFailMsg = 2131821086;
    public static final int lbPwdSuccMsg = 2131821087;
    public static final int lbReferenceNum = 2131821089;
    public static final int lbRepeat = 2131821091;
    public static final int lbRussia = 2131821094;
    public static final int lbSelectDate = 2131821095;
    public static final int lbSeparateDateTime = 2131821099;
    public static final int lbSingapore = 2131821101;
    public static final int lbSouthKorea = 2131821102;
    public static final int lbSpain = 2131821103;
    public static final int lbSweden = 2131821108;
    public static final int lbSwitzerland = 2131821109;
    public static final int lbTag = 2131821111;
    public static final int lbTaiwan = 2131821112;
    public static final int lbTermsOfUse = 2131821114;
    public static final int lbThailand = 2131821115;
    public static final int lbTime = 2131821116;
    public static final int lbTranxType = 2131821121;
    public static final int lbUK = 2131821123;
    public static final int lbUSA = 2131821124;
    public static final int lbVietnamese = 2131821128;
    public static final int loadingMsg = 2131821134;
    public static final int lt = 2131821136;
    public static final int lv = 2131821137;
    public static final int markTomorrow = 2131821138;
    /**
     * The menu names run from menu at 2131821159 to menuSupportSummary at 2131821208, with holes.
     * For example, menuImport is 2131821180 and menuLocationGoogleDrive 2131821183.
     */
    public static final int menu = 2131821159;
    public static final int menuAbout = 2131821160;
    public static final int menuAdd = 2131821161;
    public static final int menuAnalysis = 2131821162;
    public static final int menuCalendar = 2131821163;
    public static final int menuCameraNewPhoto = 2131821164;
    public static final int menuCameraRemovePhoto = 2131821165;
    public static final int menuCameraViewPhoto = 2131821166;
    public static final int menuChart = 2131821167;
    public static final int menuCharts = 2131821168;
    public static final int menuData = 2131821170;
    public static final int menuDelete = 2131821171;
    public static final int menuDone = 2131821172;
    public static final int menuEmail = 2131821173;
    public static final int menuExit = 2131821175;
    public static final int menuExport = 2131821176;
    public static final int menuFilter = 2131821177;
    public static final int menuHelp = 2131821178;
    public static final int menuImport = 2131821180;
    public static final int menuLocationGoogleDrive = 2131821183;
    public static final int menuLocationSdCard = 2131821184;
    public static final int menuModify = 2131821188;
    public static final int menuNext = 2131821189;
    public static final int menuPeriod = 2131821190;
    public static final int menuPre = 2131821191;
    public static final int menuRate = 2131821193;
    public static final int menuRecord = 2131821194;
    public static final int menuReminder = 2131821195;
    public static final int menuSave = 2131821196;
    public static final int menuSearch = 2131821200;
    public static final int menuSetting = 2131821201;
    public static final int menuShare = 2131821202;
    public static final int menuShareSummary = 2131821203;
    public static final int menuShow = 2131821204;
    public static final int menuSort = 2131821205;
    public static final int menuStatistic = 2131821206;
    public static final int menuSupport = 2131821207;
    public static final int menuSupportSummary = 2131821208;
    public static final int mg = 2131821215;
    public static final int mgs_auth_fail = 2131821216;
    public static final int mgs_sync_complete = 2131821217;
    public static final int mgs_sync_fail = 2131821218;
    /**
     * mmHg, at 2131821221, precedes mmol at 2131821222 because uppercase H sorts before lowercase
     * o.
     */
    public static final int mmHg = 2131821221;
    public static final int mmol = 2131821222;
    public static final int month = 2131821223;
    /**
     * The twelve monthShort fields fill 2131821224 to 2131821235 in alphabetical, not calendar,
     * order. monthShortJan is 2131821228 and monthShortFeb is 2131821227, so month n cannot be
     * found as monthShortJan plus n minus 1.
     */
    public static final int monthShortApr = 2131821224;
    public static final int monthShortAug = 2131821225;
    public static final int monthShortDec = 2131821226;
    public static final int monthShortFeb = 2131821227;
    public static final int monthShortJan = 2131821228;
    public static final int monthShortJul = 2131821229;
    public static final int monthShortJun = 2131821230;
    public static final int monthShortMar = 2131821231;
    public static final int monthShortMay = 2131821232;
    public static final int monthShortNov = 2131821233;
    public static final int monthShortOct = 2131821234;
    public static final int monthShortSep = 2131821235;
    /**
     * monthly, at 2131821236, follows every monthShort field because uppercase S sorts below
     * lowercase l.
     */
    public static final int monthly = 2131821236;
    public static final int more = 2131821239;
    public static final int ms = 2131821240;
    public static final int msgAutoBackupDropboxUnlink = 2131821241;
    public static final int msgBackupDBDropboxFail = 2131821242;
    public static final int msgBackupDBDropboxSuccess = 2131821243;
    public static final int msgBackupDropboxUnlink = 2131821244;
    public static final int msgChartEmpty = 2131821249;
    public static final int msgContactPermission = 2131821250;
    public static final int msgDBErrorFileSize = 2131821251;
    public static final int msgDBErrorPartialFile = 2131821252;
    public static final int msgDBErrorServerInsufficient = 2131821253;
    public static final int msgDBErrorServerNotFound = 2131821254;
    public static final int msgDBErrorUnknow = 2131821255;
    public static final int msgDBErrorUnlinked = 2131821256;
    public static final int msgDeleteFail = 2131821257;
    public static final int msgErrorImageSize = 2131821258;
    public static final int msgErrorName = 2131821259;
    public static final int msgFailCreatePdf = 2131821263;
    public static final int msgFileNotFound = 2131821264;
    public static final int msgFormat = 2131821265;
    public static final int msgIAStartFail = 2131821266;
    public static final int msgImportResult = 2131821267;
    public static final int msgImportResultError = 2131821268;
    public static final int msgImportResultSkip = 2131821269;
    public static final int msgLinkDropbox = 2131821273;
    public static final int msgLinkDropboxFail = 2131821274;
    public static final int msgLoginAgain = 2131821275;
    public static final int msgNoBackupDatabase = 2131821276;
    public static final int msgNoPdfReader = 2131821277;
    public static final int msgPermission = 2131821283;
    public static final int msgReportEmpty = 2131821291;
    public static final int msgReset = 2131821294;
    public static final int msgResetAppSuccess = 2131821295;
    public static final int msgRestoreConfirm = 2131821296;
    public static final int msgRestoreDropboxUnlink = 2131821297;
    public static final int msgRestoreSdConfirm = 2131821298;
    public static final int msgSDCardPermission = 2131821299;
    public static final int msgSaveTranxSuccess = 2131821300;
    public static final int msgSelect = 2131821301;
    public static final int msgShare = 2131821302;
    public static final int msgSuccess = 2131821303;
    public static final int msgSuccessPrint = 2131821304;
    public static final int msgSyncFailRestartApp = 2131821307;
    public static final int msgTryAgain = 2131821310;
    public static final int msgTwicePerMonth = 2131821311;
    public static final int msgUnlinkDropbox = 2131821312;
    public static final int msgUnlinkRecordDelete = 2131821315;
    public static final int msgUpdateTranxSuccess = 2131821318;
    /**
     * msg_login_fail, at 2131821320, follows msgUpdateTranxSuccess at 2131821318, since the
     * underscore's code is above uppercase U. That places it after every msgX name that has an
     * uppercase letter next.
     */
    public static final int msg_login_fail = 2131821320;
    public static final int networkMsgChecking = 2131821358;
    public static final int networkMsgGoogleChart = 2131821359;
    public static final int networkTitleChecking = 2131821361;
    public static final int nextDay = 2131821362;
    public static final int nl = 2131821363;
    public static final int no = 2131821364;
    public static final int noMapping = 2131821365;
    public static final int noRecordMsg = 2131821366;
    public static final int none = 2131821367;
    public static final int numberDays = 2131821372;
    public static final int openIn = 2131821373;
    public static final int pageOf = 2131821381;
    /**
     * payUrl, at 2131821388, precedes paymentMethodBank at 2131821390 because uppercase U sorts
     * below lowercase m. The six paymentMethod fields then run consecutively up to 2131821395.
     */
    public static final int payUrl = 2131821388;
    public static final int paymentMethodBank = 2131821390;
    public static final int paymentMethodCash = 2131821391;
    public static final int paymentMethodCheck = 2131821392;
    public static final int paymentMethodCreditCard = 2131821393;
    public static final int paymentMethodOther = 2131821394;
    public static final int paymentMethodPayPal = 2131821395;
    public static final int pdf = 2131821397;
    public static final int percentageNum = 2131821398;
    public static final int period = 2131821399;
    public static final int phone = 2131821400;
    public static final int pl = 2131821401;
    public static final int poweredBy = 2131821410;
    public static final int prefAddLogoTitle = 2131821412;
    public static final int prefAutoBackupDropBoxSummary = 2131821416;
    public static final int prefAutoBackupDropBoxTitle = 2131821417;
    public static final int prefAutoBackupFolderTitle = 2131821418;
    public static final int prefAutoBackupSummary = 2131821419;
    public static final int prefAutoBackupTitle = 2131821420;
    public static final int prefBackupSummary = 2131821421;
    public static final int prefBackupTitle = 2131821422;
    public static final int prefBuyDonateTitle = 2131821423;
    public static final int prefBuyPdfReport = 2131821424;
    public static final int prefBuySummary = 2131821425;
    public static final int prefCatApp = 2131821426;
    public static final int prefCatGeneral = 2131821427;
    public static final int prefCurrencySummary = 2131821430;
    public static final int prefDataManagement = 2131821431;
    public static final int prefDecimalSeparatorTitle = 2131821432;
    public static final int prefDeleteAllSummary = 2131821433;
    public static final int prefDeleteAllTitle = 2131821434;
    public static final int prefDialogTitleDate = 2131821435;
    public static final int prefDialogTitleTime = 2131821436;
    public static final int prefDonateSummary = 2131821437;
    public static final int prefDonateTitle = 2131821438;
    public static final int prefEmailDbSummary = 2131821439;
    public static final int prefEmailDbTitle = 2131821440;
    public static final int prefEmailDefDialogTitle = 2131821441;
    public static final int prefEmailDefSummary = 2131821442;
    public static final int prefEmailDefTitle = 2131821443;
    public static final int prefEmailReportSummary = 2131821444;
    public static final int prefEmailReportTitle = 2131821445;
    public static final int prefExportSummary = 2131821451;
    public static final int prefExportTitle = 2131821452;
    public static final int prefHelpTranslation = 2131821457;
    public static final int prefHelpTranslationSummary = 2131821458;
    public static final int prefHolidayTitle = 2131821459;
    public static final int prefLangTitle = 2131821463;
    public static final int prefLangTitleDialog = 2131821464;
    public static final int prefLinkDropBoxSummary = 2131821465;
    public static final int prefLinkDropBoxTitle = 2131821466;
    public static final int prefLoginDialogTitle = 2131821467;
    public static final int prefLoginSummary = 2131821468;
    public static final int prefLoginTitle = 2131821469;
    public static final int prefManageHolidayTitle = 2131821470;
    public static final int prefPayPeriodTitle = 2131821476;
    public static final int prefPeriodTitle = 2131821477;
    public static final int prefReminder = 2131821483;
    public static final int prefResetSummary = 2131821484;
    public static final int prefResetTitle = 2131821485;
    public static final int prefRestoreSummary = 2131821486;
    public static final int prefRestoreTitle = 2131821487;
    public static final int prefSnoozeDuration = 2131821488;
    public static final int prefSound = 2131821489;
    public static final int prefStartBiweekTitle = 2131821490;
    public static final int prefStartFourWeekTitle = 2131821491;
    public static final int prefStartMonthTitle = 2131821492;
    public static final int prefSuggestion = 2131821494;
    public static final int prefSuggestionSummary = 2131821495;
    /**
     * The prefSummaryOff fields, 2131821496 to 2131821501, all precede the prefSummaryOn fields,
     * 2131821502 to 2131821507. After the shared prefSummaryO, f sorts before n.
     */
    public static final int prefSummaryOffBiweek = 2131821496;
    public static final int prefSummaryOffDefault = 2131821497;
    public static final int prefSummaryOffDefaultDate = 2131821498;
    public static final int prefSummaryOffTime = 2131821500;
    public static final int prefSummaryOffTimePicker = 2131821501;
    public static final int prefSummaryOnBiweek = 2131821502;
    public static final int prefSummaryOnDefault = 2131821503;
    public static final int prefSummaryOnDefaultDate = 2131821504;
    public static final int prefSummaryOnTime = 2131821506;
    public static final int prefSummaryOnTimePicker = 2131821507;
    public static final int prefTagSummary = 2131821508;
    public static final int prefTagTitle = 2131821509;
    public static final int prefTitleBiweek = 2131821511;
    public static final int prefTitleDate = 2131821512;
    public static final int prefTitleDefault = 2131821513;
    public static final int prefTitleDefaultDate = 2131821514;
    public static final int prefTitleGlucose = 2131821515;
    public static final int prefTitleTemperature = 2131821517;
    public static final int prefTitleTime = 2131821518;
    public static final int prefTitleTimePicker = 2131821519;
    public static final int prefTitleWeight = 2131821520;
    public static final int prefTranslatorSummary = 2131821521;
    public static final int prefTranslatorTitle = 2131821522;
    public static final int prefUnlinkDropBoxSummary = 2131821523;
    public static final int prefUnlinkDropBoxTitle = 2131821524;
    public static final int prefUpgradeSummary = 2131821528;
    public static final int prefUpgradeSummary2 = 2131821529;
    public static final int prefUpgradeTitle = 2131821530;
    public static final int prefVibration = 2131821531;
    public static final int prefWeekTitle = 2131821532;
    /**
     * preferenceCurrencySummary, at 2131821533, follows every pref name that continues with an
     * uppercase letter. prefWeekTitle at 2131821532 is the last of those.
     */
    public static final int preferenceCurrencySummary = 2131821533;
    public static final int print = 2131821535;
    /**
     * privacyPolicyUrl is the second blank final, set to 2131821536 by the static initializer. The
     * same run-time rules as app_name apply. Its value still fits the sequence, between print at
     * 2131821535 and pt at 2131821540.
     */
    public static final int privacyPolicyUrl;
    /**
     * pt, pt_BR and pt_PT take 2131821540 through 2131821542. The bare code comes first and the
     * underscore variants follow in letter order.
     */
    public static final int pt = 2131821540;
    public static final int pt_BR = 2131821541;
    public static final int pt_PT = 2131821542;
    public static final int purchaseDonateToday = 2131821547;
    public static final int purchaseMessage1 = 2131821548;
    public static final int purchaseMessage2 = 2131821549;
    public static final int purchasePurchased = 2131821550;
    public static final int purchaseSnackFeedBack = 2131821551;
    public static final int purchaseSnackMessage = 2131821552;
    public static final int purchaseSnackMessage2 = 2131821553;
    public static final int purchaseSubscribed = 2131821554;
    public static final int purchaseTitle = 2131821555;
    public static final int purchaseToday = 2131821556;
    public static final int purchaseUpgradePaid = 2131821557;
    public static final int purchaseUpgradeToday = 2131821558;
    public static final int recordNum = 2131821559;
    public static final int reportFileName = 2131821563;
    public static final int reportFileNameDefault = 2131821564;
    public static final int reportTitle = 2131821565;
    public static final int reportTitleDefault = 2131821566;
    public static final int ro = 2131821567;
    /**
     * The five roboto fields fill 2131821568 to 2131821572 without a gap, ordered condensed,
     * light, medium, regular, thin by character.
     */
    public static final int roboto_condensed = 2131821568;
    public static final int roboto_light = 2131821569;
    public static final int roboto_medium = 2131821570;
    public static final int roboto_regular = 2131821571;
    public static final int roboto_thin = 2131821572;
    /**
     * rowSelect is 2131821576 and rowsSelect 2131821577, because uppercase S sorts below lowercase
     * s.
     */
    public static final int rowSelect = 2131821576;
    public static final int rowsSelect = 2131821577;
    public static final int ru = 2131821578;
    public static final int sdcard = 2131821588;
    public static final int selectFolderSummary = 2131821591;
    public static final int selectFolderTitle = 2131821592;
    public static final int selectPeriod = 2131821593;
    public static final int selectTags = 2131821594;
    public static final int semiMonth = 2131821595;
    public static final int shareWith = 2131821598;
    public static final int signInGoogle = 2131821599;
    public static final int sk = 2131821600;
    public static final int sl = 2131821601;
    public static final int sourceColumn = 2131821602;
    public static final int spo2 = 2131821603;
    public static final int sq = 2131821604;
    public static final int sr = 2131821605;
    /**
     * startDate, startDate1st, startDate2nd and startTime fill 2131821606 to 2131821609.
     * status_bar_notification_info_overflow comes later at 2131821615 because r precedes t after
     * the shared sta.
     */
    public static final int startDate = 2131821606;
    public static final int startDate1st = 2131821607;
    public static final int startDate2nd = 2131821608;
    public static final int startTime = 2131821609;
    public static final int status_bar_notification_info_overflow = 2131821615;
    public static final int sv = 2131821617;
    public static final int systemSound = 2131821618;
    public static final int temperatureC = 2131821627;
    public static final int temperatureF = 2131821628;
    public static final int termsOfUseUrl = 2131821629;
    public static final int th = 2131821630;
    public static final int thanksDonation = 2131821631;
    /**
     * theme and its four variants fill 2131821632 to 2131821636 consecutively, ordered
     * BatterySaver, Dark, Light, SystemDefault.
     */
    public static final int theme = 2131821632;
    public static final int themeBatterySaver = 2131821633;
    public static final int themeDark = 2131821634;
    public static final int themeLight = 2131821635;
    public static final int themeSystemDefault = 2131821636;
    public static final int title = 2131821640;
    public static final int titleAbout = 2131821641;
    public static final int titleCharts = 2131821646;
    public static final int titleChooseRestoreDBPath = 2131821647;
    public static final int titleCurrency = 2131821649;
    public static final int titleCurrencyAdd = 2131821650;
    public static final int titleCurrencyUpdate = 2131821651;
    public static final int titleData = 2131821652;
    public static final int titleEmailUs = 2131821653;
    public static final int titleExit = 2131821654;
    public static final int titleFilter = 2131821655;
    public static final int titleHelp = 2131821656;
    public static final int titleHoliday = 2131821657;
    public static final int titleImportError = 2131821658;
    public static final int titleLine = 2131821661;
    public static final int titleLogin = 2131821662;
    public static final int titleLoginError = 2131821663;
    public static final int titleLoginTry = 2131821664;
    public static final int titlePwdChange = 2131821666;
    public static final int titleSetting = 2131821668;
    public static final int titleTagAdd = 2131821669;
    public static final int titleTagUpdate = 2131821670;
    public static final int total = 2131821681;
    public static final int tr = 2131821682;
    public static final int uk = 2131821684;
    public static final int updateHoliday = 2131821686;
    public static final int usingTitle = 2131821688;
    public static final int versionNum = 2131821691;
    public static final int versionNumber = 2131821692;
    public static final int vi = 2131821693;
    public static final int warmDelete = 2131821696;
    public static final int warmDeleteAll = 2131821697;
    public static final int web = 2131821698;
    /**
     * The week names are in character order, not day order. weekFri is 2131821700, weekMon
     * 2131821701 and weekSat 2131821703. The full-name fields weekSun, weekThu, weekTue and
     * weekWed come only after the whole weekShort run.
     */
    public static final int week = 2131821699;
    public static final int weekFri = 2131821700;
    public static final int weekMon = 2131821701;
    public static final int weekSat = 2131821703;
    /**
     * weekShort and its seven day variants fill 2131821704 to 2131821711. They run Fri, Mon, Sat,
     * Sun, Thu, Tue, Wed, so the offset from weekShortSun does not give the weekday.
     */
    public static final int weekShort = 2131821704;
    public static final int weekShortFri = 2131821705;
    public static final int weekShortMon = 2131821706;
    public static final int weekShortSat = 2131821707;
    public static final int weekShortSun = 2131821708;
    public static final int weekShortThu = 2131821709;
    public static final int weekShortTue = 2131821710;
    public static final int weekShortWed = 2131821711;
    public static final int weekSun = 2131821712;
    public static final int weekThu = 2131821713;
    public static final int weekTue = 2131821714;
    public static final int weekWed = 2131821715;
    public static final int year = 2131821717;
    public static final int yearly = 2131821718;
    /**
     * zh_TW holds 2131821719, the highest value in the class. ALL holds the lowest, 2131820544, so
     * every field lies in that range.
     */
    public static final int zh_TW = 2131821719;

    static {
        // Runs once, when the class is first initialized. It must give each blank final exactly
        // one value: Java rejects the class if either assignment is removed or repeated. The two
        // assignments do not read each other, so their order does not matter.
        app_name = 2131820643;
        privacyPolicyUrl = 2131821536;
    }
}
