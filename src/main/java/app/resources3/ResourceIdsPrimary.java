/*
 * Holds Android resource ids as public static int fields of an abstract class with no methods, so
 * callers read the fields directly, for example to inflate a layout or look up a string. Two kinds
 * of value sit side by side: the RES_ and RES_LOWER_ series hold integer literals written into
 * this source, while the named fields copy an id out of the app's generated R class (mostly
 * R.layout, plus a few R.color and R.string entries) when this class is first initialized. No
 * field is final, so any assignment to one changes the id that every later reader sees. Several
 * names point at the same resource and several near-identical names point at different ones, so
 * check the right-hand side before swapping one field for another.
 */
package app.resources3;

/**
 * Resource identifiers.
 */
public abstract class ResourceIdsPrimary {
	/**
	 * Start of the uppercase RES_ series: each field is a bare letter, or a letter followed by one
	 * digit, and holds an integer literal rather than a reference into R. Because the number is
	 * written here, it stays the same when R is regenerated, so it does not follow a resource that
	 * moves; keep that in mind before comparing it with an R-backed field. The letters run A to Z;
	 * groups A to W have digits 0 to 8, while X, Y and Z stop at 7.
	 */
	public static int RES_A = 2131558463;
	// sportsbook: the event list
	public static int tab_background_color = com.milavo.android.R.color.tab_background_color;
	/**
	 * Digit-suffixed fields do not derive from the bare-letter field of the same letter: RES_A0
	 * has its own literal, independent of RES_A, so changing one leaves the other as it is.
	 */
	public static int RES_A0 = 2131558516;
	public static int RES_A1 = 2131558591;
	public static int RES_A2 = 2131558660;
	public static int RES_A3 = 2131558712;
	public static int RES_A4 = 2131558772;
	public static int RES_A5 = 2131558826;
	public static int RES_A6 = 2131558878;
	public static int RES_A7 = 2131559052;
	public static int RES_A8 = 2131559111;
	public static int RES_B = 2131558464;
	public static int RES_B0 = 2131558517;
	public static int RES_B1 = 2131558592;
	public static int RES_B2 = 2131558661;
	public static int RES_B3 = 2131558713;
	public static int RES_B4 = 2131558773;
	public static int RES_B5 = 2131558827;
	public static int RES_B6 = 2131558879;
	public static int RES_B7 = 2131559053;
	public static int RES_B8 = 2131559112;
	public static int RES_C = 2131558465;
	public static int RES_C0 = 2131558518;
	public static int RES_C1 = 2131558593;
	public static int RES_C2 = 2131558662;
	public static int RES_C3 = 2131558714;
	public static int RES_C4 = 2131558774;
	public static int RES_C5 = 2131558828;
	public static int RES_C6 = 2131558880;
	public static int RES_C7 = 2131559054;
	public static int RES_C8 = 2131559113;
	public static int RES_D = 2131558466;
	public static int RES_D0 = 2131558519;
	public static int RES_D1 = 2131558594;
	public static int RES_D2 = 2131558663;
	public static int RES_D3 = 2131558715;
	public static int RES_D4 = 2131558775;
	public static int RES_D5 = 2131558829;
	public static int RES_D6 = 2131558881;
	public static int RES_D7 = 2131559055;
	public static int RES_D8 = 2131559114;
	public static int RES_E = 2131558467;
	public static int RES_E0 = 2131558520;
	public static int RES_E1 = 2131558596;
	public static int RES_E2 = 2131558664;
	public static int RES_E3 = 2131558716;
	public static int RES_E4 = 2131558776;
	public static int RES_E5 = 2131558830;
	public static int RES_E6 = 2131558882;
	public static int RES_E7 = 2131559056;
	public static int RES_E8 = 2131559115;
	public static int RES_F = 2131558468;
	public static int RES_F0 = 2131558521;
	public static int RES_F1 = 2131558597;
	public static int RES_F2 = 2131558665;
	public static int RES_F3 = 2131558717;
	public static int RES_F4 = 2131558777;
	public static int RES_F5 = 2131558831;
	public static int RES_F6 = 2131558883;
	public static int RES_F7 = 2131559057;
	public static int RES_F8 = 2131559116;
	public static int RES_G = 2131558469;
	public static int RES_G0 = 2131558522;
	public static int RES_G1 = 2131558598;
	public static int RES_G2 = 2131558666;
	public static int RES_G3 = 2131558718;
	public static int RES_G4 = 2131558778;
	public static int RES_G5 = 2131558832;
	public static int RES_G6 = 2131558884;
	public static int RES_G7 = 2131559058;
	public static int RES_G8 = 2131559117;
	public static int RES_H = 2131558470;
	public static int RES_H0 = 2131558523;
	public static int RES_H1 = 2131558599;
	public static int RES_H2 = 2131558667;
	public static int RES_H3 = 2131558719;
	public static int RES_H4 = 2131558779;
	public static int RES_H5 = 2131558833;
	public static int RES_H6 = 2131558885;
	public static int RES_H7 = 2131559059;
	public static int RES_H8 = 2131559118;
	public static int RES_I = 2131558471;
	public static int RES_I0 = 2131558524;
	public static int RES_I1 = 2131558600;
	public static int RES_I2 = 2131558668;
	public static int RES_I3 = 2131558720;
	public static int RES_I4 = 2131558780;
	public static int RES_I5 = 2131558834;
	public static int RES_I6 = 2131558886;
	public static int RES_I7 = 2131559062;
	public static int RES_I8 = 2131559119;
	public static int RES_J = 2131558472;
	public static int RES_J0 = 2131558525;
	public static int RES_J1 = 2131558601;
	public static int RES_J2 = 2131558669;
	public static int RES_J3 = 2131558724;
	public static int RES_J4 = 2131558781;
	public static int RES_J5 = 2131558835;
	public static int RES_J6 = 2131558887;
	public static int RES_J7 = 2131559063;
	public static int RES_J8 = 2131559120;
	public static int RES_K = 2131558473;
	public static int RES_K0 = 2131558526;
	public static int RES_K1 = 2131558602;
	public static int RES_K2 = 2131558670;
	public static int RES_K3 = 2131558725;
	public static int RES_K4 = 2131558782;
	public static int RES_K5 = 2131558836;
	public static int RES_K6 = 2131558888;
	public static int RES_K7 = 2131559064;
	public static int RES_K8 = 2131559121;
	public static int RES_L = 2131558474;
	public static int RES_L0 = 2131558531;
	public static int RES_L1 = 2131558603;
	public static int RES_L2 = 2131558671;
	public static int RES_L3 = 2131558726;
	public static int RES_L4 = 2131558783;
	public static int RES_L5 = 2131558837;
	public static int RES_L6 = 2131558889;
	public static int RES_L7 = 2131559065;
	public static int RES_L8 = 2131559122;
	public static int RES_M = 2131558475;
	public static int RES_M0 = 2131558532;
	public static int RES_M1 = 2131558604;
	public static int RES_M2 = 2131558672;
	public static int RES_M3 = 2131558727;
	public static int RES_M4 = 2131558784;
	public static int RES_M5 = 2131558838;
	public static int RES_M6 = 2131558890;
	public static int RES_M7 = 2131559066;
	public static int RES_M8 = 2131559123;
	public static int RES_N = 2131558476;
	public static int RES_N0 = 2131558533;
	public static int RES_N1 = 2131558606;
	public static int RES_N2 = 2131558673;
	public static int RES_N3 = 2131558728;
	public static int RES_N4 = 2131558785;
	public static int RES_N5 = 2131558839;
	public static int RES_N6 = 2131558891;
	public static int RES_N7 = 2131559067;
	public static int RES_N8 = 2131559124;
	public static int RES_O = 2131558477;
	public static int RES_O0 = 2131558534;
	public static int RES_O1 = 2131558607;
	public static int RES_O2 = 2131558674;
	public static int RES_O3 = 2131558729;
	public static int RES_O4 = 2131558786;
	public static int RES_O5 = 2131558840;
	public static int RES_O6 = 2131558892;
	public static int RES_O7 = 2131559068;
	public static int RES_O8 = 2131559125;
	public static int RES_P = 2131558478;
	public static int RES_P0 = 2131558535;
	public static int RES_P1 = 2131558608;
	public static int RES_P2 = 2131558675;
	public static int RES_P3 = 2131558730;
	public static int RES_P4 = 2131558787;
	public static int RES_P5 = 2131558841;
	public static int RES_P6 = 2131558893;
	public static int RES_P7 = 2131559069;
	public static int RES_P8 = 2131559126;
	public static int RES_Q = 2131558479;
	public static int RES_Q0 = 2131558536;
	public static int RES_Q1 = 2131558609;
	public static int RES_Q2 = 2131558676;
	public static int RES_Q3 = 2131558731;
	public static int RES_Q4 = 2131558788;
	public static int RES_Q5 = 2131558842;
	public static int RES_Q6 = 2131558894;
	public static int RES_Q7 = 2131559070;
	public static int RES_Q8 = 2131559127;
	public static int RES_R = 2131558480;
	public static int RES_R0 = 2131558537;
	public static int RES_R1 = 2131558623;
	public static int RES_R2 = 2131558677;
	public static int RES_R3 = 2131558733;
	public static int RES_R4 = 2131558789;
	public static int RES_R5 = 2131558843;
	public static int RES_R6 = 2131558895;
	public static int RES_R7 = 2131559071;
	public static int RES_R8 = 2131559129;
	public static int RES_S = 2131558482;
	public static int RES_S0 = 2131558538;
	public static int RES_S1 = 2131558625;
	public static int RES_S2 = 2131558678;
	public static int RES_S3 = 2131558734;
	public static int RES_S4 = 2131558791;
	public static int RES_S5 = 2131558844;
	public static int RES_S6 = 2131558896;
	public static int RES_S7 = 2131559072;
	public static int RES_S8 = 2131559131;
	public static int RES_T = 2131558483;
	public static int RES_T0 = 2131558539;
	public static int RES_T1 = 2131558626;
	public static int RES_T2 = 2131558679;
	public static int RES_T3 = 2131558735;
	public static int RES_T4 = 2131558792;
	public static int RES_T5 = 2131558845;
	public static int RES_T6 = 2131558898;
	public static int RES_T7 = 2131559073;
	public static int RES_T8 = 2131559132;
	public static int RES_U = 2131558484;
	public static int RES_U0 = 2131558540;
	public static int RES_U1 = 2131558627;
	public static int RES_U2 = 2131558680;
	public static int RES_U3 = 2131558736;
	public static int RES_U4 = 2131558793;
	public static int RES_U5 = 2131558846;
	public static int RES_U6 = 2131558899;
	public static int RES_U7 = 2131559074;
	public static int RES_U8 = 2131559133;
	public static int RES_V = 2131558485;
	public static int RES_V0 = 2131558541;
	public static int RES_V1 = 2131558628;
	public static int RES_V2 = 2131558681;
	public static int RES_V3 = 2131558738;
	public static int RES_V4 = 2131558795;
	public static int RES_V5 = 2131558847;
	public static int RES_V6 = 2131558900;
	public static int RES_V7 = 2131559075;
	public static int RES_V8 = 2131559134;
	public static int RES_W = 2131558486;
	public static int RES_W0 = 2131558542;
	public static int RES_W1 = 2131558629;
	public static int RES_W2 = 2131558682;
	public static int RES_W3 = 2131558739;
	public static int RES_W4 = 2131558796;
	public static int RES_W5 = 2131558848;
	public static int RES_W6 = 2131558901;
	public static int RES_W7 = 2131559076;
	public static int RES_W8 = 2131559136;
	public static int RES_X = 2131558487;
	public static int RES_X0 = 2131558543;
	public static int RES_X1 = 2131558630;
	public static int RES_X2 = 2131558683;
	public static int RES_X3 = 2131558740;
	public static int RES_X4 = 2131558797;
	public static int RES_X5 = 2131558849;
	public static int RES_X6 = 2131558902;
	public static int RES_X7 = 2131559077;
	/**
	 * The Y group, like X before it and Z after it, has no 8 field, so any table or loop that
	 * assumes digits 0 to 8 for every letter has to stop at 7 for these three.
	 */
	public static int RES_Y = 2131558488;
	public static int RES_Y0 = 2131558544;
	public static int RES_Y1 = 2131558631;
	public static int RES_Y2 = 2131558684;
	public static int RES_Y3 = 2131558741;
	public static int RES_Y4 = 2131558798;
	public static int RES_Y5 = 2131558850;
	public static int RES_Y6 = 2131558903;
	public static int RES_Y7 = 2131559078;
	public static int RES_Z = 2131558489;
	public static int RES_Z0 = 2131558545;
	public static int RES_Z1 = 2131558632;
	public static int RES_Z2 = 2131558685;
	public static int RES_Z3 = 2131558742;
	public static int RES_Z4 = 2131558799;
	public static int RES_Z5 = 2131558851;
	public static int RES_Z6 = 2131558904;
	public static int RES_Z7 = 2131559079;

	/**
	 * Start of the RES_LOWER_ series, shaped like the uppercase one (letter alone or letter plus
	 * one digit, each a fixed literal), but here every letter A to Z runs through digit 8. The two
	 * series are separate: RES_LOWER_A is 2131558428 while RES_A is 2131558463, so swapping case
	 * in a name selects a different id.
	 */
	public static int RES_LOWER_A = 2131558428;
	public static int RES_LOWER_A0 = 2131558490;
	public static int RES_LOWER_A1 = 2131558546;
	public static int RES_LOWER_A2 = 2131558634;
	public static int RES_LOWER_A3 = 2131558686;
	public static int RES_LOWER_A4 = 2131558743;
	public static int RES_LOWER_A5 = 2131558800;
	public static int RES_LOWER_A6 = 2131558852;
	public static int RES_LOWER_A7 = 2131558905;
	public static int RES_LOWER_A8 = 2131559080;
	public static int RES_LOWER_B = 2131558429;
	public static int RES_LOWER_B0 = 2131558491;
	public static int RES_LOWER_B1 = 2131558547;
	public static int RES_LOWER_B2 = 2131558635;
	public static int RES_LOWER_B3 = 2131558687;
	public static int RES_LOWER_B4 = 2131558744;
	public static int RES_LOWER_B5 = 2131558801;
	public static int RES_LOWER_B6 = 2131558853;
	public static int RES_LOWER_B7 = 2131558906;
	public static int RES_LOWER_B8 = 2131559081;
	public static int RES_LOWER_C = 2131558430;
	public static int RES_LOWER_C0 = 2131558492;
	public static int RES_LOWER_C1 = 2131558548;
	public static int RES_LOWER_C2 = 2131558636;
	public static int RES_LOWER_C3 = 2131558688;
	public static int RES_LOWER_C4 = 2131558745;
	public static int RES_LOWER_C5 = 2131558802;
	public static int RES_LOWER_C6 = 2131558854;
	public static int RES_LOWER_C7 = 2131558907;
	public static int RES_LOWER_C8 = 2131559082;
	public static int RES_LOWER_D = 2131558431;
	public static int RES_LOWER_D0 = 2131558493;
	public static int RES_LOWER_D1 = 2131558549;
	public static int RES_LOWER_D2 = 2131558637;
	public static int RES_LOWER_D3 = 2131558689;
	public static int RES_LOWER_D4 = 2131558746;
	public static int RES_LOWER_D5 = 2131558803;
	public static int RES_LOWER_D6 = 2131558855;
	public static int RES_LOWER_D7 = 2131558908;
	public static int RES_LOWER_D8 = 2131559083;
	public static int RES_LOWER_E = 2131558432;
	public static int RES_LOWER_E0 = 2131558494;
	public static int RES_LOWER_E1 = 2131558550;
	public static int RES_LOWER_E2 = 2131558638;
	public static int RES_LOWER_E3 = 2131558690;
	public static int RES_LOWER_E4 = 2131558747;
	public static int RES_LOWER_E5 = 2131558804;
	public static int RES_LOWER_E6 = 2131558856;
	public static int RES_LOWER_E7 = 2131558910;
	public static int RES_LOWER_E8 = 2131559084;
	public static int RES_LOWER_F = 2131558433;
	public static int RES_LOWER_F0 = 2131558495;
	public static int RES_LOWER_F1 = 2131558551;
	public static int RES_LOWER_F2 = 2131558639;
	public static int RES_LOWER_F3 = 2131558691;
	public static int RES_LOWER_F4 = 2131558748;
	public static int RES_LOWER_F5 = 2131558805;
	public static int RES_LOWER_F6 = 2131558857;
	public static int RES_LOWER_F7 = 2131558911;
	public static int RES_LOWER_F8 = 2131559085;
	public static int RES_LOWER_G = 2131558434;
	public static int RES_LOWER_G0 = 2131558496;
	public static int RES_LOWER_G1 = 2131558552;
	public static int RES_LOWER_G2 = 2131558640;
	public static int RES_LOWER_G3 = 2131558692;
	public static int RES_LOWER_G4 = 2131558749;
	public static int RES_LOWER_G5 = 2131558806;
	public static int RES_LOWER_G6 = 2131558858;
	public static int RES_LOWER_G7 = 2131558912;
	public static int RES_LOWER_G8 = 2131559086;
	public static int RES_LOWER_H = 2131558435;
	public static int RES_LOWER_H0 = 2131558497;
	public static int RES_LOWER_H1 = 2131558569;
	public static int RES_LOWER_H2 = 2131558641;
	public static int RES_LOWER_H3 = 2131558693;
	public static int RES_LOWER_H4 = 2131558750;
	public static int RES_LOWER_H5 = 2131558807;
	public static int RES_LOWER_H6 = 2131558859;
	public static int RES_LOWER_H7 = 2131558921;
	public static int RES_LOWER_H8 = 2131559088;
	public static int RES_LOWER_I = 2131558436;
	public static int RES_LOWER_I0 = 2131558498;
	public static int RES_LOWER_I1 = 2131558570;
	public static int RES_LOWER_I2 = 2131558642;
	public static int RES_LOWER_I3 = 2131558694;
	public static int RES_LOWER_I4 = 2131558752;
	public static int RES_LOWER_I5 = 2131558808;
	public static int RES_LOWER_I6 = 2131558860;
	public static int RES_LOWER_I7 = 2131558923;
	public static int RES_LOWER_I8 = 2131559089;
	public static int RES_LOWER_J = 2131558443;
	public static int RES_LOWER_J0 = 2131558499;
	public static int RES_LOWER_J1 = 2131558571;
	public static int RES_LOWER_J2 = 2131558643;
	public static int RES_LOWER_J3 = 2131558695;
	public static int RES_LOWER_J4 = 2131558753;
	public static int RES_LOWER_J5 = 2131558809;
	public static int RES_LOWER_J6 = 2131558861;
	public static int RES_LOWER_J7 = 2131558926;
	public static int RES_LOWER_J8 = 2131559090;
	public static int RES_LOWER_K = 2131558444;
	public static int RES_LOWER_K0 = 2131558500;
	public static int RES_LOWER_K1 = 2131558572;
	public static int RES_LOWER_K2 = 2131558644;
	public static int RES_LOWER_K3 = 2131558696;
	public static int RES_LOWER_K4 = 2131558754;
	public static int RES_LOWER_K5 = 2131558810;
	public static int RES_LOWER_K6 = 2131558862;
	public static int RES_LOWER_K7 = 2131558927;
	public static int RES_LOWER_K8 = 2131559091;
	public static int RES_LOWER_L = 2131558445;
	public static int RES_LOWER_L0 = 2131558501;
	public static int RES_LOWER_L1 = 2131558573;
	public static int RES_LOWER_L2 = 2131558645;
	public static int RES_LOWER_L3 = 2131558697;
	public static int RES_LOWER_L4 = 2131558755;
	public static int RES_LOWER_L5 = 2131558811;
	public static int RES_LOWER_L6 = 2131558863;
	public static int RES_LOWER_L7 = 2131558930;
	public static int RES_LOWER_L8 = 2131559093;
	public static int RES_LOWER_M = 2131558446;
	public static int RES_LOWER_M0 = 2131558502;
	public static int RES_LOWER_M1 = 2131558574;
	public static int RES_LOWER_M2 = 2131558646;
	public static int RES_LOWER_M3 = 2131558698;
	public static int RES_LOWER_M4 = 2131558756;
	public static int RES_LOWER_M5 = 2131558812;
	public static int RES_LOWER_M6 = 2131558864;
	public static int RES_LOWER_M7 = 2131558931;
	public static int RES_LOWER_M8 = 2131559094;
	public static int RES_LOWER_N = 2131558448;
	public static int RES_LOWER_N0 = 2131558503;
	public static int RES_LOWER_N1 = 2131558575;
	public static int RES_LOWER_N2 = 2131558647;
	public static int RES_LOWER_N3 = 2131558699;
	public static int RES_LOWER_N4 = 2131558757;
	public static int RES_LOWER_N5 = 2131558813;
	public static int RES_LOWER_N6 = 2131558865;
	public static int RES_LOWER_N7 = 2131558934;
	public static int RES_LOWER_N8 = 2131559095;
	public static int RES_LOWER_O = 2131558449;
	public static int RES_LOWER_O0 = 2131558504;
	public static int RES_LOWER_O1 = 2131558576;
	public static int RES_LOWER_O2 = 2131558648;
	public static int RES_LOWER_O3 = 2131558700;
	public static int RES_LOWER_O4 = 2131558758;
	public static int RES_LOWER_O5 = 2131558814;
	public static int RES_LOWER_O6 = 2131558866;
	public static int RES_LOWER_O7 = 2131558942;
	public static int RES_LOWER_O8 = 2131559096;
	public static int RES_LOWER_P = 2131558450;
	public static int RES_LOWER_P0 = 2131558505;
	public static int RES_LOWER_P1 = 2131558577;
	public static int RES_LOWER_P2 = 2131558649;
	public static int RES_LOWER_P3 = 2131558701;
	public static int RES_LOWER_P4 = 2131558759;
	public static int RES_LOWER_P5 = 2131558815;
	public static int RES_LOWER_P6 = 2131558867;
	public static int RES_LOWER_P7 = 2131559038;
	public static int RES_LOWER_P8 = 2131559097;
	public static int RES_LOWER_Q = 2131558451;
	public static int RES_LOWER_Q0 = 2131558506;
	public static int RES_LOWER_Q1 = 2131558578;
	public static int RES_LOWER_Q2 = 2131558650;
	public static int RES_LOWER_Q3 = 2131558702;
	public static int RES_LOWER_Q4 = 2131558760;
	public static int RES_LOWER_Q5 = 2131558816;
	public static int RES_LOWER_Q6 = 2131558868;
	public static int RES_LOWER_Q7 = 2131559039;
	public static int RES_LOWER_Q8 = 2131559098;
	public static int RES_LOWER_R = 2131558452;
	public static int RES_LOWER_R0 = 2131558507;
	public static int RES_LOWER_R1 = 2131558579;
	public static int RES_LOWER_R2 = 2131558651;
	public static int RES_LOWER_R3 = 2131558703;
	public static int RES_LOWER_R4 = 2131558762;
	public static int RES_LOWER_R5 = 2131558817;
	public static int RES_LOWER_R6 = 2131558869;
	public static int RES_LOWER_R7 = 2131559043;
	public static int RES_LOWER_R8 = 2131559099;
	public static int RES_LOWER_S = 2131558453;
	public static int RES_LOWER_S0 = 2131558508;
	public static int RES_LOWER_S1 = 2131558581;
	public static int RES_LOWER_S2 = 2131558652;
	public static int RES_LOWER_S3 = 2131558704;
	public static int RES_LOWER_S4 = 2131558764;
	public static int RES_LOWER_S5 = 2131558818;
	public static int RES_LOWER_S6 = 2131558870;
	public static int RES_LOWER_S7 = 2131559044;
	public static int RES_LOWER_S8 = 2131559100;
	public static int RES_LOWER_T = 2131558454;
	public static int RES_LOWER_T0 = 2131558509;
	public static int RES_LOWER_T1 = 2131558583;
	public static int RES_LOWER_T2 = 2131558653;
	public static int RES_LOWER_T3 = 2131558705;
	public static int RES_LOWER_T4 = 2131558765;
	public static int RES_LOWER_T5 = 2131558819;
	public static int RES_LOWER_T6 = 2131558871;
	public static int RES_LOWER_T7 = 2131559045;
	public static int RES_LOWER_T8 = 2131559101;
	public static int RES_LOWER_U = 2131558455;
	public static int RES_LOWER_U0 = 2131558510;
	public static int RES_LOWER_U1 = 2131558584;
	public static int RES_LOWER_U2 = 2131558654;
	public static int RES_LOWER_U3 = 2131558706;
	public static int RES_LOWER_U4 = 2131558766;
	public static int RES_LOWER_U5 = 2131558820;
	public static int RES_LOWER_U6 = 2131558872;
	public static int RES_LOWER_U7 = 2131559046;
	public static int RES_LOWER_U8 = 2131559102;
	public static int RES_LOWER_V = 2131558456;
	public static int RES_LOWER_V0 = 2131558511;
	public static int RES_LOWER_V1 = 2131558585;
	public static int RES_LOWER_V2 = 2131558655;
	public static int RES_LOWER_V3 = 2131558707;
	public static int RES_LOWER_V4 = 2131558767;
	public static int RES_LOWER_V5 = 2131558821;
	public static int RES_LOWER_V6 = 2131558873;
	public static int RES_LOWER_V7 = 2131559047;
	public static int RES_LOWER_V8 = 2131559103;
	public static int RES_LOWER_W = 2131558457;
	public static int RES_LOWER_W0 = 2131558512;
	public static int RES_LOWER_W1 = 2131558586;
	public static int RES_LOWER_W2 = 2131558656;
	public static int RES_LOWER_W3 = 2131558708;
	public static int RES_LOWER_W4 = 2131558768;
	public static int RES_LOWER_W5 = 2131558822;
	public static int RES_LOWER_W6 = 2131558874;
	public static int RES_LOWER_W7 = 2131559048;
	public static int RES_LOWER_W8 = 2131559104;
	public static int RES_LOWER_X = 2131558458;
	public static int RES_LOWER_X0 = 2131558513;
	public static int RES_LOWER_X1 = 2131558587;
	public static int RES_LOWER_X2 = 2131558657;
	public static int RES_LOWER_X3 = 2131558709;
	public static int RES_LOWER_X4 = 2131558769;
	public static int RES_LOWER_X5 = 2131558823;
	public static int RES_LOWER_X6 = 2131558875;
	public static int RES_LOWER_X7 = 2131559049;
	public static int RES_LOWER_X8 = 2131559107;
	public static int RES_LOWER_Y = 2131558459;
	public static int RES_LOWER_Y0 = 2131558514;
	public static int RES_LOWER_Y1 = 2131558589;
	public static int RES_LOWER_Y2 = 2131558658;
	public static int RES_LOWER_Y3 = 2131558710;
	public static int RES_LOWER_Y4 = 2131558770;
	public static int RES_LOWER_Y5 = 2131558824;
	public static int RES_LOWER_Y6 = 2131558876;
	public static int RES_LOWER_Y7 = 2131559050;
	public static int RES_LOWER_Y8 = 2131559108;
	public static int RES_LOWER_Z = 2131558462;
	public static int RES_LOWER_Z0 = 2131558515;
	public static int RES_LOWER_Z1 = 2131558590;
	public static int RES_LOWER_Z2 = 2131558659;
	public static int RES_LOWER_Z3 = 2131558711;
	public static int RES_LOWER_Z4 = 2131558771;
	public static int RES_LOWER_Z5 = 2131558825;
	public static int RES_LOWER_Z6 = 2131558877;
	public static int RES_LOWER_Z7 = 2131559051;
	public static int RES_LOWER_Z8 = 2131559109;

	// Named by the code but missing here: each points at the resource of its type and name in R.
	public static int actionSheet = com.milavo.android.R.layout.action_sheet;

	/**
	 * Reads ball_anim_2, not a plain ball_anim; the R name carries a suffix the field name drops,
	 * and ball_anim_web further down is held by a separate field.
	 */
	public static int ballAnim = com.milavo.android.R.layout.ball_anim_2;

	public static int basicOutcomeButton = com.milavo.android.R.layout.basic_outcome_button;

	public static int buttonRowLayout = com.milavo.android.R.layout.button_row_layout;

	/**
	 * button_row and buttonRowLayout read two different layouts, button_row and button_row_layout,
	 * so the naming style of the field is what picks between them.
	 */
	public static int button_row = com.milavo.android.R.layout.button_row;

	public static int cancelCouponNumber = com.milavo.android.R.layout.cancel_coupon_number;

	public static int cancelWarningLayout = com.milavo.android.R.layout.cancel_warning_layout;

	public static int cardListLayout = com.milavo.android.R.layout.card_list_layout;

	/**
	 * The grid field reads card_grid while its list neighbour reads card_list_layout; the two R
	 * names follow different patterns, so neither can be derived from the other.
	 */
	public static int cardGridLayout = com.milavo.android.R.layout.card_grid;

	public static int chatRoomRow = com.milavo.android.R.layout.chat_room_row;

	public static int confirmDialog = com.milavo.android.R.layout.confirm_dialog;

	public static int couponSuccessView = com.milavo.android.R.layout.coupon_success_view;

	public static int couponTextsItem = com.milavo.android.R.layout.coupon_texts_item;

	public static int coupon_item = com.milavo.android.R.layout.coupon_item;

	/**
	 * Holds whatever R.layout.d1 contains when this class is initialized.
	 */
	public static int d1 = com.milavo.android.R.layout.d1;

	public static int dualButton = com.milavo.android.R.layout.dual_button;

	public static int eInstantSliderIndicatorRow = com.milavo.android.R.layout.e_instant_slider_indicator_row;

	public static int emptyStateRow = com.milavo.android.R.layout.empty_state_row;

	public static int eventDetailHeaderLayout = com.milavo.android.R.layout.event_detail_header_layout;

	public static int eventLiveDetailHeaderLayout = com.milavo.android.R.layout.event_live_detail_header_layout;

	public static int eventRowLayout = com.milavo.android.R.layout.event_row_layout;

	public static int event_filter_list_dash = com.milavo.android.R.layout.event_filter_list_dash;

	/**
	 * favoritesTabLayout and the snake_case favorites_tab_layout both read
	 * R.layout.favorites_tab_layout, so they start equal; as separate non-final fields, an
	 * assignment to one leaves the other on the original id.
	 */
	public static int favoritesTabLayout = com.milavo.android.R.layout.favorites_tab_layout;

	public static int frameTextLayout = com.milavo.android.R.layout.frame_text_layout;

	public static int iconButtonItem = com.milavo.android.R.layout.icon_button_item;

	/**
	 * Reads icon_button_layout_2; iconButtonItem and icon_button_bar hold other layouts, so the
	 * three icon-button fields are not interchangeable.
	 */
	public static int iconButtonLayout = com.milavo.android.R.layout.icon_button_layout_2;

	public static int iconItemLayout = com.milavo.android.R.layout.icon_item_layout;

	public static int identityNumberModal = com.milavo.android.R.layout.identity_number_modal;

	/**
	 * Same id as image_tab_layout declared further down; both read R.layout.image_tab_layout.
	 */
	public static int imageTabLayout = com.milavo.android.R.layout.image_tab_layout;

	public static int infoDialog = com.milavo.android.R.layout.info_dialog;

	public static int itemAvatarComment = com.milavo.android.R.layout.item_avatar_comment;

	public static int itemHeader = com.milavo.android.R.layout.item_header;

	public static int itemLiveCard = com.milavo.android.R.layout.item_live_card;

	public static int itemMarketRow = com.milavo.android.R.layout.item_market_row;

	public static int item_row_event_detail_comment = com.milavo.android.R.layout.item_row_event_detail_comment;

	public static int item_row_event_detail_group = com.milavo.android.R.layout.item_row_event_detail_group;

	public static int item_row_sp_coupon = com.milavo.android.R.layout.item_row_sp_coupon;

	public static int item_row_sp_coupon_detail = com.milavo.android.R.layout.item_row_sp_coupon_detail;

	public static int item_row_sp_results = com.milavo.android.R.layout.item_row_sp_results;

	public static int item_row_sp_results_prize = com.milavo.android.R.layout.item_row_sp_results_prize;

	public static int item_row_standing_info = com.milavo.android.R.layout.item_row_standing_info;

	public static int item_row_standing_legend = com.milavo.android.R.layout.item_row_standing_legend;

	public static int item_row_standing_legend_info = com.milavo.android.R.layout.item_row_standing_legend_info;

	public static int item_row_worldcup = com.milavo.android.R.layout.item_row_worldcup;

	public static int item_the_most_played_row = com.milavo.android.R.layout.item_the_most_played_row;

	public static int item_the_winners_prediction_row = com.milavo.android.R.layout.item_the_winners_prediction_row;

	public static int item_valuable_odd_row = com.milavo.android.R.layout.item_valuable_odd_row;

	public static int item_withdraw_row = com.milavo.android.R.layout.item_withdraw_row;

	public static int ixnozoSliderIndicatorRow = com.milavo.android.R.layout.ixnozo_slider_indicator_row;

	public static int ixnozoUserTicketRow = com.milavo.android.R.layout.ixnozo_user_ticket_row;

	public static int jalsaNoHistoryRow = com.milavo.android.R.layout.jalsa_no_history_row;

	/**
	 * The keno fields are separate layouts: keno_ekspres_user_ticket_row, keno_home_numbers_row,
	 * and further down layout_keno_home_numbers and the super_keno entries each come from their
	 * own R entry.
	 */
	public static int kenoEkspresUserTicketRow = com.milavo.android.R.layout.keno_ekspres_user_ticket_row;

	public static int kenoHomeNumbersRow = com.milavo.android.R.layout.keno_home_numbers_row;

	public static int layoutWelbeZoActionBar = com.milavo.android.R.layout.layout_welbe_zo_action_bar;

	public static int layout_list_row = com.milavo.android.R.layout.layout_list_row;

	public static int linear_item = com.milavo.android.R.layout.linear_item;

	public static int list_footer = com.milavo.android.R.layout.list_footer;

	public static int liveScoreCommentaryRow = com.milavo.android.R.layout.live_score_commentary_row;

	public static int liveScoreDateRow = com.milavo.android.R.layout.live_score_date_row;

	public static int liveScoreStatisticPossessionListRow = com.milavo.android.R.layout.live_score_statistic_possession_list_row;

	public static int liveScoreStatisticRow = com.milavo.android.R.layout.live_score_statistic_row;

	public static int liveScoreSummaryRow = com.milavo.android.R.layout.live_score_summary_row;

	public static int liveUpcomingEventsRow = com.milavo.android.R.layout.live_upcoming_events_row;

	public static int live_date_row = com.milavo.android.R.layout.live_date_row;

	public static int live_item_bookmakers_list_row = com.milavo.android.R.layout.live_item_bookmakers_list_row;

	public static int live_item_live_stream_row = com.milavo.android.R.layout.live_item_live_stream_row;

	public static int live_item_match_row = com.milavo.android.R.layout.live_item_match_row;

	public static int live_item_match_sport_type = com.milavo.android.R.layout.live_item_match_sport_type;

	public static int live_item_pinned_league_row = com.milavo.android.R.layout.live_item_pinned_league_row;

	public static int live_score_future_stream_row = com.milavo.android.R.layout.live_score_future_stream_row;

	public static int live_score_live_stream_row = com.milavo.android.R.layout.live_score_live_stream_row;

	public static int loadingLayout = com.milavo.android.R.layout.loading_layout;

	public static int logLayout = com.milavo.android.R.layout.log_layout;

	public static int mainSportTypeRow = com.milavo.android.R.layout.main_sport_type_row;

	/**
	 * Same id as market_sub_group_layout declared further down; both read
	 * R.layout.market_sub_group_layout.
	 */
	public static int marketSubGroupLayout = com.milavo.android.R.layout.market_sub_group_layout;

	public static int messageDialogLayout = com.milavo.android.R.layout.message_dialog_layout;

	public static int missingPlayerRow = com.milavo.android.R.layout.missing_player_row;

	public static int missingPlayerTitleRow = com.milavo.android.R.layout.missing_player_title_row;

	public static int multipleCouponOddChangeEventRow = com.milavo.android.R.layout.multiple_coupon_odd_change_event_row;

	public static int multipleCouponOddChangeRow = com.milavo.android.R.layout.multiple_coupon_odd_change_row;

	public static int myCouponsSavedIddaaRow = com.milavo.android.R.layout.my_coupons_saved_iddaa_row;

	public static int my_account_activities_row = com.milavo.android.R.layout.my_account_activities_row;

	public static int my_coupons_iddaa = com.milavo.android.R.layout.my_coupons_iddaa;

	public static int my_coupons_iddaa_placeholder = com.milavo.android.R.layout.my_coupons_iddaa_placeholder;

	public static int my_coupons_pending_row = com.milavo.android.R.layout.my_coupons_pending_row;

	public static int my_coupons_saved_placeholder = com.milavo.android.R.layout.my_coupons_saved_placeholder;

	public static int my_coupons_soccer_pool = com.milavo.android.R.layout.my_coupons_soccer_pool;

	public static int my_coupons_soccer_pool_mixed_won_placeholder = com.milavo.android.R.layout.my_coupons_soccer_pool_mixed_won_placeholder;

	public static int my_coupons_type_row = com.milavo.android.R.layout.my_coupons_type_row;

	public static int optionDialog = com.milavo.android.R.layout.option_dialog;

	public static int otpLayout = com.milavo.android.R.layout.otp_layout;

	public static int outcomeButtonsSlim = com.milavo.android.R.layout.outcome_buttons_slim;

	public static int performanceRow = com.milavo.android.R.layout.performance_row;

	public static int performanceTitleRow = com.milavo.android.R.layout.performance_title_row;

	public static int phoneEntryLayout = com.milavo.android.R.layout.phone_entry_layout;

	public static int pinEntryLayout = com.milavo.android.R.layout.pin_entry_layout;

	/**
	 * The R name is play_by_code, without the Layout suffix the field name carries.
	 */
	public static int playByCodeLayout = com.milavo.android.R.layout.play_by_code;

	public static int player_scoreboard = com.milavo.android.R.layout.player_scoreboard;

	public static int popupLayout = com.milavo.android.R.layout.popup_layout;

	public static int quickChangeEventRow = com.milavo.android.R.layout.quick_change_event_row;

	public static int quickChangeLeagueRow = com.milavo.android.R.layout.quick_change_league_row;

	public static int scoreboard_item = com.milavo.android.R.layout.scoreboard_item;

	public static int socialCouponActionRow = com.milavo.android.R.layout.social_coupon_action_row;

	public static int socialCouponCommentRow = com.milavo.android.R.layout.social_coupon_comment_row;

	public static int socialCouponEventRow = com.milavo.android.R.layout.social_coupon_event_row;

	public static int spActiveProgramRow = com.milavo.android.R.layout.sp_active_program_row;

	public static int spinnerDropdownItem = com.milavo.android.R.layout.spinner_dropdown_item;

	public static int spinnerItem = com.milavo.android.R.layout.spinner_item;

	/**
	 * Same id as sports_tab_text_layout declared further down.
	 */
	public static int sportsTabTextLayout = com.milavo.android.R.layout.sports_tab_text_layout;

	public static int squad_list_row = com.milavo.android.R.layout.squad_list_row;

	public static int standing_actions_row = com.milavo.android.R.layout.standing_actions_row;

	public static int standing_row = com.milavo.android.R.layout.standing_row;

	public static int standing_table_title_row = com.milavo.android.R.layout.standing_table_title_row;

	/**
	 * super_keno_home_numbers_item and super_keno_home_numbers_row, declared further down, read
	 * two different layouts whose names differ only in the last word.
	 */
	public static int super_keno_home_numbers_item = com.milavo.android.R.layout.super_keno_home_numbers_item;

	public static int taxInformationLayout = com.milavo.android.R.layout.tax_information_layout;

	/**
	 * Same id as text_tab_layout declared further down.
	 */
	public static int textTabLayout = com.milavo.android.R.layout.text_tab_layout;

	public static int toastLayout = com.milavo.android.R.layout.toast_layout;

	public static int toggle_item = com.milavo.android.R.layout.toggle_item;

	public static int toolbar_row = com.milavo.android.R.layout.toolbar_row;

	public static int veldeRioTabItem = com.milavo.android.R.layout.velde_rio_tab_item;

	/**
	 * Same id as velde_rio_tab_layout declared further down; veldeRioTabItem is a separate layout.
	 */
	public static int veldeRioTabLayout = com.milavo.android.R.layout.velde_rio_tab_layout;

	public static int videoPlayer = com.milavo.android.R.layout.video_player;

	public static int virtualHelpRow = com.milavo.android.R.layout.virtual_help_row;

	public static int virtualHistoryRow = com.milavo.android.R.layout.virtual_history_row;

	public static int virtual_sport_type_row = com.milavo.android.R.layout.virtual_sport_type_row;

	public static int webViewLayout = com.milavo.android.R.layout.web_view_layout_2;

	public static int wonDrawInfoRow = com.milavo.android.R.layout.won_draw_info_row;

  /**
   * These uppercase names use the style usually kept for constants, yet the fields are not final
   * and read R at class initialization like the camelCase fields, so they can be reassigned the
   * same way.
   */
  public static int COUPON_DETAIL_EVENT_LAYOUT = com.milavo.android.R.layout.coupon_detail_event_layout;

  public static int COUPON_EVENT_LAYOUT = com.milavo.android.R.layout.coupon_event_layout;

  public static int CUP_EVENTS_LAYOUT = com.milavo.android.R.layout.cup_events_layout;

  public static int DIGITAL_GAME_LAYOUT = com.milavo.android.R.layout.digital_game_layout;

  public static int HEAD_TO_HEAD_GRAPH_LAYOUT = com.milavo.android.R.layout.head_to_head_graph_layout;

  public static int HEAD_TO_HEAD_LAYOUT = com.milavo.android.R.layout.head_to_head_layout;

  public static int blur_card = com.milavo.android.R.layout.blur_card;

  /**
   * Start of snake_case twins: favorites_tab_layout, image_tab_layout, market_sub_group_layout,
   * sports_tab_text_layout, text_tab_layout and velde_rio_tab_layout each read the same R.layout
   * entry as a camelCase field declared earlier, giving two names for one id.
   */
  public static int favorites_tab_layout = com.milavo.android.R.layout.favorites_tab_layout;

  public static int image_tab_layout = com.milavo.android.R.layout.image_tab_layout;

  public static int market_sub_group_layout = com.milavo.android.R.layout.market_sub_group_layout;

  public static int splashLayout = com.milavo.android.R.layout.splash_layout;

  public static int sports_tab_text_layout = com.milavo.android.R.layout.sports_tab_text_layout;

  public static int text_tab_layout = com.milavo.android.R.layout.text_tab_layout;

  public static int velde_rio_tab_layout = com.milavo.android.R.layout.velde_rio_tab_layout;

  public static int view_list_item = com.milavo.android.R.layout.view_list_item;

  /**
   * F5, T0 and W2 read R.layout.f5, R.layout.t0 and R.layout.w2; the field names keep the R names
   * with the case changed.
   */
  public static int F5 = com.milavo.android.R.layout.f5;

  public static int T0 = com.milavo.android.R.layout.t0;

  public static int W2 = com.milavo.android.R.layout.w2;

  public static int itemMaterialCard = com.milavo.android.R.layout.item_material_card;

  public static int k3 = com.milavo.android.R.layout.k3;

  public static int layout_button_panel = com.milavo.android.R.layout.layout_button_panel;

  public static int layout_recycler_frame = com.milavo.android.R.layout.layout_recycler_frame;

  public static int layout_recycler_view = com.milavo.android.R.layout.layout_recycler_view;

  public static int m6 = com.milavo.android.R.layout.m6;

  /**
   * Reads most_played; most_played_match, view_most_played_header and item_the_most_played_row are
   * separate layouts held by other fields.
   */
  public static int mostPlayed = com.milavo.android.R.layout.most_played;

  public static int myCouponsItem = com.milavo.android.R.layout.my_coupons_item;

  public static int quick_event_change_dialog = com.milavo.android.R.layout.quick_event_change_dialog;

  /**
   * Reads recycler_list_2; layout_recycler_view and layout_recycler_frame are separate layouts, so
   * picking by the word recycler alone is not enough.
   */
  public static int recyclerList = com.milavo.android.R.layout.recycler_list_2;

  public static int resultTextLayout = com.milavo.android.R.layout.result_text_layout;

  public static int results_list = com.milavo.android.R.layout.results_list;
  /**
   * Reads R.layout.event_list, whose R name lacks the Layout suffix, unlike eventRowLayout just
   * earlier.
   */
  public static int eventListLayout = com.milavo.android.R.layout.event_list;

  public static int scoreboard = com.milavo.android.R.layout.scoreboard;

  public static int y3 = com.milavo.android.R.layout.y3;

  public static int H2 = com.milavo.android.R.layout.h2;

  /**
   * Reads action_bar_layout_2, a name with a suffix that the field name does not show.
   */
  public static int actionBarLayout = com.milavo.android.R.layout.action_bar_layout_2;

  public static int actionButtonLayout = com.milavo.android.R.layout.action_button_layout;

  public static int ball_anim_web = com.milavo.android.R.layout.ball_anim_web;

  public static int betSlipFormLayout = com.milavo.android.R.layout.bet_slip_form_layout;

  public static int button_panel = com.milavo.android.R.layout.button_panel;

  public static int buttons = com.milavo.android.R.layout.buttons;

  public static int cardLinear = com.milavo.android.R.layout.card_linear;

  /**
   * Although snake_case like the R names, card_item reads card_item_tab rather than a layout named
   * card_item.
   */
  public static int card_item = com.milavo.android.R.layout.card_item_tab;

  public static int card_layout = com.milavo.android.R.layout.card_layout;

  public static int chatFragment = com.milavo.android.R.layout.chat_fragment;

  public static int contentLayout = com.milavo.android.R.layout.content_layout;

  /**
   * contentScreen and content_screen look like twins but read different layouts: content_screen_2
   * and content_screen respectively, so choosing by naming style alone can pick the wrong one.
   */
  public static int contentScreen = com.milavo.android.R.layout.content_screen_2;

  public static int content_screen = com.milavo.android.R.layout.content_screen;

  public static int couponDetailLayout = com.milavo.android.R.layout.coupon_detail_layout;

  public static int layout_button_card = com.milavo.android.R.layout.layout_button_card;

  public static int layout_edit_form = com.milavo.android.R.layout.layout_edit_form;

  public static int layout_framed_list = com.milavo.android.R.layout.layout_framed_list;

  public static int layout_img_card = com.milavo.android.R.layout.layout_img_card;

  public static int scoreboardLayout = com.milavo.android.R.layout.scoreboard_layout;

	public static int c2 = com.milavo.android.R.layout.c2;

	public static int i4 = com.milavo.android.R.layout.i4;

	/**
	 * item_single_text and single_text read two different layouts, item_single_text and
	 * single_text, despite the shared wording.
	 */
	public static int item_single_text = com.milavo.android.R.layout.item_single_text;

	public static int layout_social_profile_toolbar = com.milavo.android.R.layout.layout_social_profile_toolbar;

	/**
	 * The field name says notification, but the id read is R.layout.social_profile_empty_message.
	 */
	public static int activitySocialProfileNotification = com.milavo.android.R.layout.social_profile_empty_message;

	public static int socialPrefLayout = com.milavo.android.R.layout.social_pref;

	/**
	 * Reads R.layout.tab_pager6, a name that shares no words with the field name.
	 */
	public static int layoutSocialFollow = com.milavo.android.R.layout.tab_pager6;

	public static int selectableListItem = com.milavo.android.R.layout.selectable_list_item;

	public static int single_text = com.milavo.android.R.layout.single_text;

	public static int super_keno_home_numbers_row = com.milavo.android.R.layout.super_keno_home_numbers_row;

	/**
	 * Reads R.layout.switch_settings, a name that shares no words with the field name.
	 */
	public static int switchBase = com.milavo.android.R.layout.switch_settings;

	public static int tab_layout_item = com.milavo.android.R.layout.tab_layout_item;

	public static int textPairLayout = com.milavo.android.R.layout.text_pair_layout;

	public static int text_row_layout = com.milavo.android.R.layout.text_row_layout;

	/**
	 * threeTextLayout, three_label and view_text_triple read three separate layouts,
	 * three_text_layout, three_label and view_text_triple.
	 */
	public static int threeTextLayout = com.milavo.android.R.layout.three_text_layout;

	public static int three_label = com.milavo.android.R.layout.three_label;

	public static int titledFrame = com.milavo.android.R.layout.titled_frame;

	public static int titledValueLayout = com.milavo.android.R.layout.titled_value_layout;

	/**
	 * twoText reads two_text_2 while two_text just below reads two_text, so the camelCase and
	 * snake_case names select different layouts.
	 */
	public static int twoText = com.milavo.android.R.layout.two_text_2;

	public static int two_text = com.milavo.android.R.layout.two_text;

	/**
	 * videoPlayerLayout reads video_player_layout, a different layout from video_player held by
	 * videoPlayer earlier.
	 */
	public static int videoPlayerLayout = com.milavo.android.R.layout.video_player_layout;

	public static int view_text_triple = com.milavo.android.R.layout.view_text_triple;

	/**
	 * view_webview, web_player, webViewLayout and webViewEmptyState each read their own layout, so
	 * the web-view fields are not aliases of one another.
	 */
	public static int view_webview = com.milavo.android.R.layout.view_webview;

	public static int web_player = com.milavo.android.R.layout.web_player;

  public static int dialogButtons = com.milavo.android.R.layout.dialog_buttons;

  public static int expandableDetail = com.milavo.android.R.layout.expandable_detail;

  public static int fragmentInflatingLayout = com.milavo.android.R.layout.fragment_inflating_layout;

  public static int fragmentList = com.milavo.android.R.layout.fragment_list;

  public static int icon_button_bar = com.milavo.android.R.layout.icon_button_bar;

  public static int itemListCard = com.milavo.android.R.layout.item_list_card;

  public static int item_text = com.milavo.android.R.layout.item_text;

  public static int item_two_button = com.milavo.android.R.layout.item_two_button;

  public static int list_container = com.milavo.android.R.layout.list_container;

  public static int v1 = com.milavo.android.R.layout.v1;

  public static int settingsLayout = com.milavo.android.R.layout.settings_layout;

	/**
	 * Start of string ids: these four fields read R.string, not R.layout, so they suit text
	 * lookups such as Resources.getString rather than layout inflation.
	 */
	public static int message_field_is_not_empty = com.milavo.android.R.string.message_field_is_not_empty;

	public static int not_is_valid_gsm_number = com.milavo.android.R.string.not_is_valid_gsm_number;

	public static int pin_request_sent_message = com.milavo.android.R.string.pin_request_sent_message;

	public static int continue_button = com.milavo.android.R.string.continue_button;

	/**
	 * The field name speaks of completing registration, but the id read is R.layout.account_form.
	 */
	public static int layoutRegisterComplete = com.milavo.android.R.layout.account_form;

	public static int layoutContract = com.milavo.android.R.layout.layout_contract;

	public static int login_layout = com.milavo.android.R.layout.login_layout;

	public static int activityRefreshPassword = com.milavo.android.R.layout.activity_refresh_password;

	/**
	 * activityProfileMain reads member_balance, activity_responsibility reads main_header3 and
	 * activityCampaigns reads screen; none of those R names contains its field's name, so trace a
	 * screen by the right-hand side.
	 */
	public static int activityProfileMain = com.milavo.android.R.layout.member_balance;

	public static int activity_responsibility = com.milavo.android.R.layout.main_header3;

	public static int activityCampaigns = com.milavo.android.R.layout.screen;

	public static int activity_update_app = com.milavo.android.R.layout.activity_update_app;

	public static int ixnozoHome = com.milavo.android.R.layout.ixnozo_home;

	public static int activityResultsAndRules = com.milavo.android.R.layout.activity_results_and_rules;

  /**
   * The field name speaks of an empty state, but the id read is R.layout.withdraw_web_view.
   */
  public static int webViewEmptyState = com.milavo.android.R.layout.withdraw_web_view;

	public static int details_screen = com.milavo.android.R.layout.details_screen;

  /**
   * A color id read from R.color.green_a4, sitting among layout fields, so it belongs with color
   * lookups rather than inflation.
   */
  public static int bannerSuccess = com.milavo.android.R.color.green_a4;

	public static int expandableItem = com.milavo.android.R.layout.expandable_item;

	public static int layout_live_score_filter = com.milavo.android.R.layout.layout_live_score_filter;

	/**
	 * spacer_other, spacer_section and spacer_top are three separate layouts, each read from its
	 * own R entry.
	 */
	public static int spacer_other = com.milavo.android.R.layout.spacer_other;

	public static int spacer_section = com.milavo.android.R.layout.spacer_section;

	public static int spacer_top = com.milavo.android.R.layout.spacer_top;

	public static int activityZenneRexMain = com.milavo.android.R.layout.activity_zenne_rex_main;

	/**
	 * The how-to-play pages are three separate layouts, one field per page, read as one, two and
	 * three in that order.
	 */
	public static int fragment_how_to_play_one = com.milavo.android.R.layout.fragment_how_to_play_one;

	public static int fragment_how_to_play_two = com.milavo.android.R.layout.fragment_how_to_play_two;

	public static int fragment_how_to_play_three = com.milavo.android.R.layout.fragment_how_to_play_three;

	public static int activityLiveScoreDetail = com.milavo.android.R.layout.activity_live_score_detail;

	/**
	 * listFragmentLayout reads list_fragment_layout, a different layout from fragment_list held by
	 * fragmentList earlier.
	 */
	public static int listFragmentLayout = com.milavo.android.R.layout.list_fragment_layout;

	/**
	 * activity_soccer_pool, activity_soccer_pool_results and activity_sp_confirm_coupon are
	 * separate layouts; the last uses the short sp form in both field and R name.
	 */
	public static int activity_soccer_pool = com.milavo.android.R.layout.activity_soccer_pool;

	public static int activity_soccer_pool_results = com.milavo.android.R.layout.activity_soccer_pool_results;

	public static int activity_sp_confirm_coupon = com.milavo.android.R.layout.activity_sp_confirm_coupon;
	public static int view_most_played_header = com.milavo.android.R.layout.view_most_played_header;

	public static int sportTabItem = com.milavo.android.R.layout.sport_tab_item;

	public static int mostPlayedMatch = com.milavo.android.R.layout.most_played_match;

	public static int ixnozo_sablon = com.milavo.android.R.layout.ixnozo_sablon;
	/**
	 * Reads R.layout.live_match_row; the R name ends in row, which the field name does not show.
	 */
	public static int layoutLiveMatch = com.milavo.android.R.layout.live_match_row;
	public static int activity_raffle_main = com.milavo.android.R.layout.activity_raffle_main;
	public static int activityRendaTecTicket = com.milavo.android.R.layout.activity_renda_tec_ticket;
	/**
	 * Holds R.layout.super_keno_results as read at class initialization.
	 */
	public static int C3 = com.milavo.android.R.layout.super_keno_results;
	public static int date_filter_sheet = com.milavo.android.R.layout.date_filter_sheet;
	public static int activityKenoLiveStream = com.milavo.android.R.layout.activity_keno_live_stream;
	// coupons: the saved coupon detail's pager
	public static int savedCouponDetailLayout = com.milavo.android.R.layout.activity_saved_coupon_detail;
	/**
	 * Like savedCouponDetailLayout above it, the field drops the activity prefix that the R name
	 * carries.
	 */
	public static int layoutSocialCouponDetail = com.milavo.android.R.layout.activity_social_coupon_detail;
	// social: the profile picture sheet
	public static int coupon_bar = com.milavo.android.R.layout.coupon_bar;
	public static int activitySolriDexSharedDetail = com.milavo.android.R.layout.activity_solri_dex_shared_detail;
	public static int layout_keno_home_numbers = com.milavo.android.R.layout.layout_keno_home_numbers;
	/**
	 * Reads activity_welbe_zo_coupon_detail; layoutWelbeZoActionBar earlier reads a separate
	 * layout for the same prefix.
	 */
	public static int welbeZoCouponDetailLayout = com.milavo.android.R.layout.activity_welbe_zo_coupon_detail;
	/**
	 * Reads activity_multiple_coupon_detail, separate from the multipleCouponOddChange row layouts
	 * declared earlier.
	 */
	public static int activity_multiple_coupon_detail = com.milavo.android.R.layout.activity_multiple_coupon_detail;
}
