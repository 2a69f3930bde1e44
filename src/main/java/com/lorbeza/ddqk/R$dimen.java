/*
 * Holds a table of int constants that other code reads by name, laid out like the Android R.dimen
 * table, whose entries are resource identifiers rather than sizes. Each identifier is used to look
 * up the actual dimension from the app's resources. The class has no methods and no mutable state,
 * and callers only read its fields. Every field is a compile-time constant, so javac copies its
 * value into each class that refers to it. Changing a value here therefore takes effect only after
 * every caller is recompiled; until then, old copies keep the old number.
 */
package com.lorbeza.ddqk;

/**
 * The class is final and its constructor is private, so it can't be subclassed or instantiated,
 * and all access is static. Each initializer is a literal on a static final int, so every field is
 * a constant expression and can serve as a switch case label. No two fields share a value; this
 * was checked across every group in the class. Every value is below Integer.MAX_VALUE
 * (2147483647), so each fits in an int without overflow.
 */
public final class R$dimen {

	/**
	 * The diemn fields take the consecutive values 2131165356 through 2131165360, assigned in the
	 * character order of their names rather than by the numbers in them. Comparing the character
	 * after the underscore gives '1' < '2' < '4' < '5' < '8'. So diemn_13_5dp gets 2131165356, and
	 * diemn_8dp gets the highest value, 2131165360.
	 */
	public static final int diemn_13_5dp = 2131165356;
	
	public static final int diemn_28dp = 2131165357;
	public static final int diemn_4dp = 2131165358;
	public static final int diemn_51dp = 2131165359;
	public static final int diemn_8dp = 2131165360;

	/**
	 * margin_normal (2131165883) sits far from its neighbours in value. No arithmetic relation to
	 * nearby fields holds, so don't derive it from them.
	 */
	public static final int margin_normal = 2131165883;

	/**
	 * personal_height is 2131166156, eighteen below withdraw_cash_item_spacing. None of the values
	 * in between belong to any field shown here.
	 */
	public static final int personal_height = 2131166156;

	/**
	 * withdraw_cash_item_spacing (2131166174) and withdraw_cash_item_x_spacing (2131166175) are
	 * adjacent, and x1 follows at 2131166176. Together with the x and y runs, this forms one
	 * unbroken sequence from 2131166174 to 2131167175. Any new field given a value inside that
	 * range would collide with an existing one.
	 */
	public static final int withdraw_cash_item_spacing = 2131166174;

	public static final int withdraw_cash_item_x_spacing = 2131166175;

	/**
	 * The x run holds 360 fields, x1 through x360, with values 2131166176 through 2131166535.
	 * Values follow the string order of the names, not their numeric suffix. So x1 = 2131166176,
	 * x10 = 2131166177, x100 = 2131166178, and x2 comes only much later. A value can't be computed
	 * from the number in the name; read the field itself.
	 */
	public static final int x1 = 2131166176;

	/**
	 * x10 sorts right after x1 because "x1" is a prefix of "x10", and a shorter prefix comes
	 * first. That gives x1 + 1 = 2131166177.
	 */
	public static final int x10 = 2131166177;

	public static final int x100 = 2131166178;

	public static final int x101 = 2131166179;

	public static final int x102 = 2131166180;

	public static final int x103 = 2131166181;

	public static final int x104 = 2131166182;

	public static final int x105 = 2131166183;

	public static final int x106 = 2131166184;

	public static final int x107 = 2131166185;

	public static final int x108 = 2131166186;

	public static final int x109 = 2131166187;

	/**
	 * x11 follows x109 rather than x10. The third characters compare '1' against '0', so the whole
	 * x100..x109 block sorts first. That gives x109 + 1 = 2131166188.
	 */
	public static final int x11 = 2131166188;

	public static final int x110 = 2131166189;

	public static final int x111 = 2131166190;

	public static final int x112 = 2131166191;

	public static final int x113 = 2131166192;

	public static final int x114 = 2131166193;

	public static final int x115 = 2131166194;

	public static final int x116 = 2131166195;

	public static final int x117 = 2131166196;

	public static final int x118 = 2131166197;

	public static final int x119 = 2131166198;

	public static final int x12 = 2131166199;

	public static final int x120 = 2131166200;

	public static final int x121 = 2131166201;

	public static final int x122 = 2131166202;

	public static final int x123 = 2131166203;

	public static final int x124 = 2131166204;

	public static final int x125 = 2131166205;

	public static final int x126 = 2131166206;

	public static final int x127 = 2131166207;

	public static final int x128 = 2131166208;

	public static final int x129 = 2131166209;

	public static final int x13 = 2131166210;

	public static final int x130 = 2131166211;

	public static final int x131 = 2131166212;

	public static final int x132 = 2131166213;

	public static final int x133 = 2131166214;

	public static final int x134 = 2131166215;

	public static final int x135 = 2131166216;

	public static final int x136 = 2131166217;

	public static final int x137 = 2131166218;

	public static final int x138 = 2131166219;

	public static final int x139 = 2131166220;

	public static final int x14 = 2131166221;

	public static final int x140 = 2131166222;

	public static final int x141 = 2131166223;

	public static final int x142 = 2131166224;

	public static final int x143 = 2131166225;

	public static final int x144 = 2131166226;

	public static final int x145 = 2131166227;

	public static final int x146 = 2131166228;

	public static final int x147 = 2131166229;

	public static final int x148 = 2131166230;

	public static final int x149 = 2131166231;

	public static final int x15 = 2131166232;

	public static final int x150 = 2131166233;

	public static final int x151 = 2131166234;

	public static final int x152 = 2131166235;

	public static final int x153 = 2131166236;

	public static final int x154 = 2131166237;

	public static final int x155 = 2131166238;

	public static final int x156 = 2131166239;

	public static final int x157 = 2131166240;

	public static final int x158 = 2131166241;

	public static final int x159 = 2131166242;

	public static final int x16 = 2131166243;

	public static final int x160 = 2131166244;

	public static final int x161 = 2131166245;

	public static final int x162 = 2131166246;

	public static final int x163 = 2131166247;

	public static final int x164 = 2131166248;

	public static final int x165 = 2131166249;

	public static final int x166 = 2131166250;

	public static final int x167 = 2131166251;

	public static final int x168 = 2131166252;

	public static final int x169 = 2131166253;

	public static final int x17 = 2131166254;

	public static final int x170 = 2131166255;

	public static final int x171 = 2131166256;

	public static final int x172 = 2131166257;

	public static final int x173 = 2131166258;

	public static final int x174 = 2131166259;

	public static final int x175 = 2131166260;

	public static final int x176 = 2131166261;

	public static final int x177 = 2131166262;

	public static final int x178 = 2131166263;

	public static final int x179 = 2131166264;

	public static final int x18 = 2131166265;

	public static final int x180 = 2131166266;

	public static final int x181 = 2131166267;

	public static final int x182 = 2131166268;

	public static final int x183 = 2131166269;

	public static final int x184 = 2131166270;

	public static final int x185 = 2131166271;

	public static final int x186 = 2131166272;

	public static final int x187 = 2131166273;

	public static final int x188 = 2131166274;

	public static final int x189 = 2131166275;

	public static final int x19 = 2131166276;

	public static final int x190 = 2131166277;

	public static final int x191 = 2131166278;

	public static final int x192 = 2131166279;

	public static final int x193 = 2131166280;

	public static final int x194 = 2131166281;

	public static final int x195 = 2131166282;

	public static final int x196 = 2131166283;

	public static final int x197 = 2131166284;

	public static final int x198 = 2131166285;

	public static final int x199 = 2131166286;

	/**
	 * x2 is x1 + 111 = 2131166287. Exactly 111 names sort before it: x1, then x10..x19 (10 names),
	 * then x100..x199 (100 names).
	 */
	public static final int x2 = 2131166287;

	public static final int x20 = 2131166288;

	public static final int x200 = 2131166289;

	public static final int x201 = 2131166290;

	public static final int x202 = 2131166291;

	public static final int x203 = 2131166292;

	public static final int x204 = 2131166293;

	public static final int x205 = 2131166294;

	public static final int x206 = 2131166295;

	public static final int x207 = 2131166296;

	public static final int x208 = 2131166297;

	public static final int x209 = 2131166298;

	public static final int x21 = 2131166299;

	public static final int x210 = 2131166300;

	public static final int x211 = 2131166301;

	public static final int x212 = 2131166302;

	public static final int x213 = 2131166303;

	public static final int x214 = 2131166304;

	public static final int x215 = 2131166305;

	public static final int x216 = 2131166306;

	public static final int x217 = 2131166307;

	public static final int x218 = 2131166308;

	public static final int x219 = 2131166309;

	public static final int x22 = 2131166310;

	public static final int x220 = 2131166311;

	public static final int x221 = 2131166312;

	public static final int x222 = 2131166313;

	public static final int x223 = 2131166314;

	public static final int x224 = 2131166315;

	public static final int x225 = 2131166316;

	public static final int x226 = 2131166317;

	public static final int x227 = 2131166318;

	public static final int x228 = 2131166319;

	public static final int x229 = 2131166320;

	public static final int x23 = 2131166321;

	public static final int x230 = 2131166322;

	public static final int x231 = 2131166323;

	public static final int x232 = 2131166324;

	public static final int x233 = 2131166325;

	public static final int x234 = 2131166326;

	public static final int x235 = 2131166327;

	public static final int x236 = 2131166328;

	public static final int x237 = 2131166329;

	public static final int x238 = 2131166330;

	public static final int x239 = 2131166331;

	public static final int x24 = 2131166332;

	public static final int x240 = 2131166333;

	public static final int x241 = 2131166334;

	public static final int x242 = 2131166335;

	public static final int x243 = 2131166336;

	public static final int x244 = 2131166337;

	public static final int x245 = 2131166338;

	public static final int x246 = 2131166339;

	public static final int x247 = 2131166340;

	public static final int x248 = 2131166341;

	public static final int x249 = 2131166342;

	public static final int x25 = 2131166343;

	public static final int x250 = 2131166344;

	public static final int x251 = 2131166345;

	public static final int x252 = 2131166346;

	public static final int x253 = 2131166347;

	public static final int x254 = 2131166348;

	public static final int x255 = 2131166349;

	public static final int x256 = 2131166350;

	public static final int x257 = 2131166351;

	public static final int x258 = 2131166352;

	public static final int x259 = 2131166353;

	public static final int x26 = 2131166354;

	public static final int x260 = 2131166355;

	public static final int x261 = 2131166356;

	public static final int x262 = 2131166357;

	public static final int x263 = 2131166358;

	public static final int x264 = 2131166359;

	public static final int x265 = 2131166360;

	public static final int x266 = 2131166361;

	public static final int x267 = 2131166362;

	public static final int x268 = 2131166363;

	public static final int x269 = 2131166364;

	public static final int x27 = 2131166365;

	public static final int x270 = 2131166366;

	public static final int x271 = 2131166367;

	public static final int x272 = 2131166368;

	public static final int x273 = 2131166369;

	public static final int x274 = 2131166370;

	public static final int x275 = 2131166371;

	public static final int x276 = 2131166372;

	public static final int x277 = 2131166373;

	public static final int x278 = 2131166374;

	public static final int x279 = 2131166375;

	public static final int x28 = 2131166376;

	public static final int x280 = 2131166377;

	public static final int x281 = 2131166378;

	public static final int x282 = 2131166379;

	public static final int x283 = 2131166380;

	public static final int x284 = 2131166381;

	public static final int x285 = 2131166382;

	public static final int x286 = 2131166383;

	public static final int x287 = 2131166384;

	public static final int x288 = 2131166385;

	public static final int x289 = 2131166386;

	public static final int x29 = 2131166387;

	public static final int x290 = 2131166388;

	public static final int x291 = 2131166389;

	public static final int x292 = 2131166390;

	public static final int x293 = 2131166391;

	public static final int x294 = 2131166392;

	public static final int x295 = 2131166393;

	public static final int x296 = 2131166394;

	public static final int x297 = 2131166395;

	public static final int x298 = 2131166396;

	public static final int x299 = 2131166397;

	/**
	 * x3 is x2 + 111 = 2131166398. The names x2, x20..x29 and x200..x299 (1 + 10 + 100 names) come
	 * before it.
	 */
	public static final int x3 = 2131166398;

	public static final int x30 = 2131166399;

	public static final int x300 = 2131166400;

	public static final int x301 = 2131166401;

	public static final int x302 = 2131166402;

	public static final int x303 = 2131166403;

	public static final int x304 = 2131166404;

	public static final int x305 = 2131166405;

	public static final int x306 = 2131166406;

	public static final int x307 = 2131166407;

	public static final int x308 = 2131166408;

	public static final int x309 = 2131166409;

	public static final int x31 = 2131166410;

	public static final int x310 = 2131166411;

	public static final int x311 = 2131166412;

	public static final int x312 = 2131166413;

	public static final int x313 = 2131166414;

	public static final int x314 = 2131166415;

	public static final int x315 = 2131166416;

	public static final int x316 = 2131166417;

	public static final int x317 = 2131166418;

	public static final int x318 = 2131166419;

	public static final int x319 = 2131166420;

	public static final int x32 = 2131166421;

	public static final int x320 = 2131166422;

	public static final int x321 = 2131166423;

	public static final int x322 = 2131166424;

	public static final int x323 = 2131166425;

	public static final int x324 = 2131166426;

	public static final int x325 = 2131166427;

	public static final int x326 = 2131166428;

	public static final int x327 = 2131166429;

	public static final int x328 = 2131166430;

	public static final int x329 = 2131166431;

	public static final int x33 = 2131166432;

	public static final int x330 = 2131166433;

	public static final int x331 = 2131166434;

	public static final int x332 = 2131166435;

	public static final int x333 = 2131166436;

	public static final int x334 = 2131166437;

	public static final int x335 = 2131166438;

	public static final int x336 = 2131166439;

	public static final int x337 = 2131166440;

	public static final int x338 = 2131166441;

	public static final int x339 = 2131166442;

	public static final int x34 = 2131166443;

	public static final int x340 = 2131166444;

	public static final int x341 = 2131166445;

	public static final int x342 = 2131166446;

	public static final int x343 = 2131166447;

	public static final int x344 = 2131166448;

	public static final int x345 = 2131166449;

	public static final int x346 = 2131166450;

	public static final int x347 = 2131166451;

	public static final int x348 = 2131166452;

	public static final int x349 = 2131166453;

	public static final int x35 = 2131166454;

	public static final int x350 = 2131166455;

	public static final int x351 = 2131166456;

	public static final int x352 = 2131166457;

	public static final int x353 = 2131166458;

	public static final int x354 = 2131166459;

	public static final int x355 = 2131166460;

	public static final int x356 = 2131166461;

	public static final int x357 = 2131166462;

	public static final int x358 = 2131166463;

	public static final int x359 = 2131166464;

	public static final int x36 = 2131166465;

	/**
	 * x360 is the highest x suffix, so the three-digit blocks stop here. This is why the gaps
	 * between x3, x4 and x5 shrink below 111.
	 */
	public static final int x360 = 2131166466;

	public static final int x37 = 2131166467;

	public static final int x38 = 2131166468;

	public static final int x39 = 2131166469;

	/**
	 * x4 is x3 + 72 = 2131166470. Only 72 names sort between them: x3, x30..x39 (10 names), and
	 * x300..x360 (61 names). The three-digit block ends at x360.
	 */
	public static final int x4 = 2131166470;

	public static final int x40 = 2131166471;

	public static final int x41 = 2131166472;

	public static final int x42 = 2131166473;

	public static final int x43 = 2131166474;

	public static final int x44 = 2131166475;

	public static final int x45 = 2131166476;

	public static final int x46 = 2131166477;

	public static final int x47 = 2131166478;

	public static final int x48 = 2131166479;

	public static final int x49 = 2131166480;

	/**
	 * x5 is x4 + 11 = 2131166481. No x400-range name exists, so only x4 and x40..x49 come before
	 * it. Every later single-digit step (x6 to x9) is also 11 apart.
	 */
	public static final int x5 = 2131166481;

	public static final int x50 = 2131166482;

	public static final int x51 = 2131166483;

	public static final int x52 = 2131166484;

	public static final int x53 = 2131166485;

	public static final int x54 = 2131166486;

	public static final int x55 = 2131166487;

	public static final int x56 = 2131166488;

	public static final int x57 = 2131166489;

	public static final int x58 = 2131166490;

	public static final int x59 = 2131166491;

	public static final int x6 = 2131166492;

	public static final int x60 = 2131166493;

	public static final int x61 = 2131166494;

	public static final int x62 = 2131166495;

	public static final int x63 = 2131166496;

	public static final int x64 = 2131166497;

	public static final int x65 = 2131166498;

	public static final int x66 = 2131166499;

	public static final int x67 = 2131166500;

	public static final int x68 = 2131166501;

	public static final int x69 = 2131166502;

	public static final int x7 = 2131166503;

	public static final int x70 = 2131166504;

	public static final int x71 = 2131166505;

	public static final int x72 = 2131166506;

	public static final int x73 = 2131166507;

	public static final int x74 = 2131166508;

	public static final int x75 = 2131166509;

	public static final int x76 = 2131166510;

	public static final int x77 = 2131166511;

	public static final int x78 = 2131166512;

	public static final int x79 = 2131166513;

	public static final int x8 = 2131166514;

	public static final int x80 = 2131166515;

	public static final int x81 = 2131166516;

	public static final int x82 = 2131166517;

	public static final int x83 = 2131166518;

	public static final int x84 = 2131166519;

	public static final int x85 = 2131166520;

	public static final int x86 = 2131166521;

	public static final int x87 = 2131166522;

	public static final int x88 = 2131166523;

	public static final int x89 = 2131166524;

	/**
	 * x9 is 2131166525, and its block x90..x99 fills the ten values up to 2131166535.
	 */
	public static final int x9 = 2131166525;

	public static final int x90 = 2131166526;

	public static final int x91 = 2131166527;

	public static final int x92 = 2131166528;

	public static final int x93 = 2131166529;

	public static final int x94 = 2131166530;

	public static final int x95 = 2131166531;

	public static final int x96 = 2131166532;

	public static final int x97 = 2131166533;

	public static final int x98 = 2131166534;

	/**
	 * x99 is the last x field in string order, at 2131166535. y1 takes the next value, 2131166536.
	 */
	public static final int x99 = 2131166535;

	/**
	 * The y run holds 640 fields, y1 through y640, with values 2131166536 through 2131167175. It
	 * uses the same string ordering as the x run, so y10 = 2131166537 and y100 = 2131166538 come
	 * before y2.
	 */
	public static final int y1 = 2131166536;

	public static final int y10 = 2131166537;

	public static final int y100 = 2131166538;

	public static final int y101 = 2131166539;

	public static final int y102 = 2131166540;

	public static final int y103 = 2131166541;

	public static final int y104 = 2131166542;

	public static final int y105 = 2131166543;

	public static final int y106 = 2131166544;

	public static final int y107 = 2131166545;

	public static final int y108 = 2131166546;

	public static final int y109 = 2131166547;

	/**
	 * y11 follows y109 for the same reason as in the x run: '1' is greater than '0' at the third
	 * character. That gives y109 + 1 = 2131166548.
	 */
	public static final int y11 = 2131166548;

	public static final int y110 = 2131166549;

	public static final int y111 = 2131166550;

	public static final int y112 = 2131166551;

	public static final int y113 = 2131166552;

	public static final int y114 = 2131166553;

	public static final int y115 = 2131166554;

	public static final int y116 = 2131166555;

	public static final int y117 = 2131166556;

	public static final int y118 = 2131166557;

	public static final int y119 = 2131166558;

	public static final int y12 = 2131166559;

	public static final int y120 = 2131166560;

	public static final int y121 = 2131166561;

	public static final int y122 = 2131166562;

	public static final int y123 = 2131166563;

	public static final int y124 = 2131166564;

	public static final int y125 = 2131166565;

	public static final int y126 = 2131166566;

	public static final int y127 = 2131166567;

	public static final int y128 = 2131166568;

	public static final int y129 = 2131166569;

	public static final int y13 = 2131166570;

	public static final int y130 = 2131166571;

	public static final int y131 = 2131166572;

	public static final int y132 = 2131166573;

	public static final int y133 = 2131166574;

	public static final int y134 = 2131166575;

	public static final int y135 = 2131166576;

	public static final int y136 = 2131166577;

	public static final int y137 = 2131166578;

	public static final int y138 = 2131166579;

	public static final int y139 = 2131166580;

	public static final int y14 = 2131166581;

	public static final int y140 = 2131166582;

	public static final int y141 = 2131166583;

	public static final int y142 = 2131166584;

	public static final int y143 = 2131166585;

	public static final int y144 = 2131166586;

	public static final int y145 = 2131166587;

	public static final int y146 = 2131166588;

	public static final int y147 = 2131166589;

	public static final int y148 = 2131166590;

	public static final int y149 = 2131166591;

	public static final int y15 = 2131166592;

	public static final int y150 = 2131166593;

	public static final int y151 = 2131166594;

	public static final int y152 = 2131166595;

	public static final int y153 = 2131166596;

	public static final int y154 = 2131166597;

	public static final int y155 = 2131166598;

	public static final int y156 = 2131166599;

	public static final int y157 = 2131166600;

	public static final int y158 = 2131166601;

	public static final int y159 = 2131166602;

	public static final int y16 = 2131166603;

	public static final int y160 = 2131166604;

	public static final int y161 = 2131166605;

	public static final int y162 = 2131166606;

	public static final int y163 = 2131166607;

	public static final int y164 = 2131166608;

	public static final int y165 = 2131166609;

	public static final int y166 = 2131166610;

	public static final int y167 = 2131166611;

	public static final int y168 = 2131166612;

	public static final int y169 = 2131166613;

	public static final int y17 = 2131166614;

	public static final int y170 = 2131166615;

	public static final int y171 = 2131166616;

	public static final int y172 = 2131166617;

	public static final int y173 = 2131166618;

	public static final int y174 = 2131166619;

	public static final int y175 = 2131166620;

	public static final int y176 = 2131166621;

	public static final int y177 = 2131166622;

	public static final int y178 = 2131166623;

	public static final int y179 = 2131166624;

	public static final int y18 = 2131166625;

	public static final int y180 = 2131166626;

	public static final int y181 = 2131166627;

	public static final int y182 = 2131166628;

	public static final int y183 = 2131166629;

	public static final int y184 = 2131166630;

	public static final int y185 = 2131166631;

	public static final int y186 = 2131166632;

	public static final int y187 = 2131166633;

	public static final int y188 = 2131166634;

	public static final int y189 = 2131166635;

	public static final int y19 = 2131166636;

	public static final int y190 = 2131166637;

	public static final int y191 = 2131166638;

	public static final int y192 = 2131166639;

	public static final int y193 = 2131166640;

	public static final int y194 = 2131166641;

	public static final int y195 = 2131166642;

	public static final int y196 = 2131166643;

	public static final int y197 = 2131166644;

	public static final int y198 = 2131166645;

	public static final int y199 = 2131166646;

	/**
	 * y2 is y1 + 111 = 2131166647. The names y1, y10..y19 and y100..y199 (1 + 10 + 100) sort
	 * before it.
	 */
	public static final int y2 = 2131166647;

	public static final int y20 = 2131166648;

	public static final int y200 = 2131166649;

	public static final int y201 = 2131166650;

	public static final int y202 = 2131166651;

	public static final int y203 = 2131166652;

	public static final int y204 = 2131166653;

	public static final int y205 = 2131166654;

	public static final int y206 = 2131166655;

	public static final int y207 = 2131166656;

	public static final int y208 = 2131166657;

	public static final int y209 = 2131166658;

	public static final int y21 = 2131166659;

	public static final int y210 = 2131166660;

	public static final int y211 = 2131166661;

	public static final int y212 = 2131166662;

	public static final int y213 = 2131166663;

	public static final int y214 = 2131166664;

	public static final int y215 = 2131166665;

	public static final int y216 = 2131166666;

	public static final int y217 = 2131166667;

	public static final int y218 = 2131166668;

	public static final int y219 = 2131166669;

	public static final int y22 = 2131166670;

	public static final int y220 = 2131166671;

	public static final int y221 = 2131166672;

	public static final int y222 = 2131166673;

	public static final int y223 = 2131166674;

	public static final int y224 = 2131166675;

	public static final int y225 = 2131166676;

	public static final int y226 = 2131166677;

	public static final int y227 = 2131166678;

	public static final int y228 = 2131166679;

	public static final int y229 = 2131166680;

	public static final int y23 = 2131166681;

	public static final int y230 = 2131166682;

	public static final int y231 = 2131166683;

	public static final int y232 = 2131166684;

	public static final int y233 = 2131166685;

	public static final int y234 = 2131166686;

	public static final int y235 = 2131166687;

	public static final int y236 = 2131166688;

	public static final int y237 = 2131166689;

	public static final int y238 = 2131166690;

	public static final int y239 = 2131166691;

	public static final int y24 = 2131166692;

	public static final int y240 = 2131166693;

	public static final int y241 = 2131166694;

	public static final int y242 = 2131166695;

	public static final int y243 = 2131166696;

	public static final int y244 = 2131166697;

	public static final int y245 = 2131166698;

	public static final int y246 = 2131166699;

	public static final int y247 = 2131166700;

	public static final int y248 = 2131166701;

	public static final int y249 = 2131166702;

	public static final int y25 = 2131166703;

	public static final int y250 = 2131166704;

	public static final int y251 = 2131166705;

	public static final int y252 = 2131166706;

	public static final int y253 = 2131166707;

	public static final int y254 = 2131166708;

	public static final int y255 = 2131166709;

	public static final int y256 = 2131166710;

	public static final int y257 = 2131166711;

	public static final int y258 = 2131166712;

	public static final int y259 = 2131166713;

	public static final int y26 = 2131166714;

	public static final int y260 = 2131166715;

	public static final int y261 = 2131166716;

	public static final int y262 = 2131166717;

	public static final int y263 = 2131166718;

	public static final int y264 = 2131166719;

	public static final int y265 = 2131166720;

	public static final int y266 = 2131166721;

	public static final int y267 = 2131166722;

	public static final int y268 = 2131166723;

	public static final int y269 = 2131166724;

	public static final int y27 = 2131166725;

	public static final int y270 = 2131166726;

	public static final int y271 = 2131166727;

	public static final int y272 = 2131166728;

	public static final int y273 = 2131166729;

	public static final int y274 = 2131166730;

	public static final int y275 = 2131166731;

	public static final int y276 = 2131166732;

	public static final int y277 = 2131166733;

	public static final int y278 = 2131166734;

	public static final int y279 = 2131166735;

	public static final int y28 = 2131166736;

	public static final int y280 = 2131166737;

	public static final int y281 = 2131166738;

	public static final int y282 = 2131166739;

	public static final int y283 = 2131166740;

	public static final int y284 = 2131166741;

	public static final int y285 = 2131166742;

	public static final int y286 = 2131166743;

	public static final int y287 = 2131166744;

	public static final int y288 = 2131166745;

	public static final int y289 = 2131166746;

	public static final int y29 = 2131166747;

	public static final int y290 = 2131166748;

	public static final int y291 = 2131166749;

	public static final int y292 = 2131166750;

	public static final int y293 = 2131166751;

	public static final int y294 = 2131166752;

	public static final int y295 = 2131166753;

	public static final int y296 = 2131166754;

	public static final int y297 = 2131166755;

	public static final int y298 = 2131166756;

	public static final int y299 = 2131166757;

	/**
	 * y3 is y2 + 111 = 2131166758. This holds because full three-digit blocks y200..y299 exist.
	 */
	public static final int y3 = 2131166758;

	public static final int y30 = 2131166759;

	public static final int y300 = 2131166760;

	public static final int y301 = 2131166761;

	public static final int y302 = 2131166762;

	public static final int y303 = 2131166763;

	public static final int y304 = 2131166764;

	public static final int y305 = 2131166765;

	public static final int y306 = 2131166766;

	public static final int y307 = 2131166767;

	public static final int y308 = 2131166768;

	public static final int y309 = 2131166769;

	public static final int y31 = 2131166770;

	public static final int y310 = 2131166771;

	public static final int y311 = 2131166772;

	public static final int y312 = 2131166773;

	public static final int y313 = 2131166774;

	public static final int y314 = 2131166775;

	public static final int y315 = 2131166776;

	public static final int y316 = 2131166777;

	public static final int y317 = 2131166778;

	public static final int y318 = 2131166779;

	public static final int y319 = 2131166780;

	public static final int y32 = 2131166781;

	public static final int y320 = 2131166782;

	public static final int y321 = 2131166783;

	public static final int y322 = 2131166784;

	public static final int y323 = 2131166785;

	public static final int y324 = 2131166786;

	public static final int y325 = 2131166787;

	public static final int y326 = 2131166788;

	public static final int y327 = 2131166789;

	public static final int y328 = 2131166790;

	public static final int y329 = 2131166791;

	public static final int y33 = 2131166792;

	public static final int y330 = 2131166793;

	public static final int y331 = 2131166794;

	public static final int y332 = 2131166795;

	public static final int y333 = 2131166796;

	public static final int y334 = 2131166797;

	public static final int y335 = 2131166798;

	public static final int y336 = 2131166799;

	public static final int y337 = 2131166800;

	public static final int y338 = 2131166801;

	public static final int y339 = 2131166802;

	public static final int y34 = 2131166803;

	public static final int y340 = 2131166804;

	public static final int y341 = 2131166805;

	public static final int y342 = 2131166806;

	public static final int y343 = 2131166807;

	public static final int y344 = 2131166808;

	public static final int y345 = 2131166809;

	public static final int y346 = 2131166810;

	public static final int y347 = 2131166811;

	public static final int y348 = 2131166812;

	public static final int y349 = 2131166813;

	public static final int y35 = 2131166814;

	public static final int y350 = 2131166815;

	public static final int y351 = 2131166816;

	public static final int y352 = 2131166817;

	public static final int y353 = 2131166818;

	public static final int y354 = 2131166819;

	public static final int y355 = 2131166820;

	public static final int y356 = 2131166821;

	public static final int y357 = 2131166822;

	public static final int y358 = 2131166823;

	public static final int y359 = 2131166824;

	public static final int y36 = 2131166825;

	public static final int y360 = 2131166826;

	public static final int y361 = 2131166827;

	public static final int y362 = 2131166828;

	public static final int y363 = 2131166829;

	public static final int y364 = 2131166830;

	public static final int y365 = 2131166831;

	public static final int y366 = 2131166832;

	public static final int y367 = 2131166833;

	public static final int y368 = 2131166834;

	public static final int y369 = 2131166835;

	public static final int y37 = 2131166836;

	public static final int y370 = 2131166837;

	public static final int y371 = 2131166838;

	public static final int y372 = 2131166839;

	public static final int y373 = 2131166840;

	public static final int y374 = 2131166841;

	public static final int y375 = 2131166842;

	public static final int y376 = 2131166843;

	public static final int y377 = 2131166844;

	public static final int y378 = 2131166845;

	public static final int y379 = 2131166846;

	public static final int y38 = 2131166847;

	public static final int y380 = 2131166848;

	public static final int y381 = 2131166849;

	public static final int y382 = 2131166850;

	public static final int y383 = 2131166851;

	public static final int y384 = 2131166852;

	public static final int y385 = 2131166853;

	public static final int y386 = 2131166854;

	public static final int y387 = 2131166855;

	public static final int y388 = 2131166856;

	public static final int y389 = 2131166857;

	public static final int y39 = 2131166858;

	public static final int y390 = 2131166859;

	public static final int y391 = 2131166860;

	public static final int y392 = 2131166861;

	public static final int y393 = 2131166862;

	public static final int y394 = 2131166863;

	public static final int y395 = 2131166864;

	public static final int y396 = 2131166865;

	public static final int y397 = 2131166866;

	public static final int y398 = 2131166867;

	public static final int y399 = 2131166868;

	/**
	 * y4 is y3 + 111 = 2131166869. The y300..y399 block is complete, unlike the x run, which stops
	 * at x360.
	 */
	public static final int y4 = 2131166869;

	public static final int y40 = 2131166870;

	public static final int y400 = 2131166871;

	public static final int y401 = 2131166872;

	public static final int y402 = 2131166873;

	public static final int y403 = 2131166874;

	public static final int y404 = 2131166875;

	public static final int y405 = 2131166876;

	public static final int y406 = 2131166877;

	public static final int y407 = 2131166878;

	public static final int y408 = 2131166879;

	public static final int y409 = 2131166880;

	public static final int y41 = 2131166881;

	public static final int y410 = 2131166882;

	public static final int y411 = 2131166883;

	public static final int y412 = 2131166884;

	public static final int y413 = 2131166885;

	public static final int y414 = 2131166886;

	public static final int y415 = 2131166887;

	public static final int y416 = 2131166888;

	public static final int y417 = 2131166889;

	public static final int y418 = 2131166890;

	public static final int y419 = 2131166891;

	public static final int y42 = 2131166892;

	public static final int y420 = 2131166893;

	public static final int y421 = 2131166894;

	public static final int y422 = 2131166895;

	public static final int y423 = 2131166896;

	public static final int y424 = 2131166897;

	public static final int y425 = 2131166898;

	public static final int y426 = 2131166899;

	public static final int y427 = 2131166900;

	public static final int y428 = 2131166901;

	public static final int y429 = 2131166902;

	public static final int y43 = 2131166903;

	public static final int y430 = 2131166904;

	public static final int y431 = 2131166905;

	public static final int y432 = 2131166906;

	public static final int y433 = 2131166907;

	public static final int y434 = 2131166908;

	public static final int y435 = 2131166909;

	public static final int y436 = 2131166910;

	public static final int y437 = 2131166911;

	public static final int y438 = 2131166912;

	public static final int y439 = 2131166913;

	public static final int y44 = 2131166914;

	public static final int y440 = 2131166915;

	public static final int y441 = 2131166916;

	public static final int y442 = 2131166917;

	public static final int y443 = 2131166918;

	public static final int y444 = 2131166919;

	public static final int y445 = 2131166920;

	public static final int y446 = 2131166921;

	public static final int y447 = 2131166922;

	public static final int y448 = 2131166923;

	public static final int y449 = 2131166924;

	public static final int y45 = 2131166925;

	public static final int y450 = 2131166926;

	public static final int y451 = 2131166927;

	public static final int y452 = 2131166928;

	public static final int y453 = 2131166929;

	public static final int y454 = 2131166930;

	public static final int y455 = 2131166931;

	public static final int y456 = 2131166932;

	public static final int y457 = 2131166933;

	public static final int y458 = 2131166934;

	public static final int y459 = 2131166935;

	public static final int y46 = 2131166936;

	public static final int y460 = 2131166937;

	public static final int y461 = 2131166938;

	public static final int y462 = 2131166939;

	public static final int y463 = 2131166940;

	public static final int y464 = 2131166941;

	public static final int y465 = 2131166942;

	public static final int y466 = 2131166943;

	public static final int y467 = 2131166944;

	public static final int y468 = 2131166945;

	public static final int y469 = 2131166946;

	public static final int y47 = 2131166947;

	public static final int y470 = 2131166948;

	public static final int y471 = 2131166949;

	public static final int y472 = 2131166950;

	public static final int y473 = 2131166951;

	public static final int y474 = 2131166952;

	public static final int y475 = 2131166953;

	public static final int y476 = 2131166954;

	public static final int y477 = 2131166955;

	public static final int y478 = 2131166956;

	public static final int y479 = 2131166957;

	public static final int y48 = 2131166958;

	public static final int y480 = 2131166959;

	public static final int y481 = 2131166960;

	public static final int y482 = 2131166961;

	public static final int y483 = 2131166962;

	public static final int y484 = 2131166963;

	public static final int y485 = 2131166964;

	public static final int y486 = 2131166965;

	public static final int y487 = 2131166966;

	public static final int y488 = 2131166967;

	public static final int y489 = 2131166968;

	public static final int y49 = 2131166969;

	public static final int y490 = 2131166970;

	public static final int y491 = 2131166971;

	public static final int y492 = 2131166972;

	public static final int y493 = 2131166973;

	public static final int y494 = 2131166974;

	public static final int y495 = 2131166975;

	public static final int y496 = 2131166976;

	public static final int y497 = 2131166977;

	public static final int y498 = 2131166978;

	public static final int y499 = 2131166979;

	/**
	 * y5 is y4 + 111 = 2131166980. The y400..y499 block is full.
	 */
	public static final int y5 = 2131166980;

	public static final int y50 = 2131166981;

	public static final int y500 = 2131166982;

	public static final int y501 = 2131166983;

	public static final int y502 = 2131166984;

	public static final int y503 = 2131166985;

	public static final int y504 = 2131166986;

	public static final int y505 = 2131166987;

	public static final int y506 = 2131166988;

	public static final int y507 = 2131166989;

	public static final int y508 = 2131166990;

	public static final int y509 = 2131166991;

	public static final int y51 = 2131166992;

	public static final int y510 = 2131166993;

	public static final int y511 = 2131166994;

	public static final int y512 = 2131166995;

	public static final int y513 = 2131166996;

	public static final int y514 = 2131166997;

	public static final int y515 = 2131166998;

	public static final int y516 = 2131166999;

	public static final int y517 = 2131167000;

	public static final int y518 = 2131167001;

	public static final int y519 = 2131167002;

	public static final int y52 = 2131167003;

	public static final int y520 = 2131167004;

	public static final int y521 = 2131167005;

	public static final int y522 = 2131167006;

	public static final int y523 = 2131167007;

	public static final int y524 = 2131167008;

	public static final int y525 = 2131167009;

	public static final int y526 = 2131167010;

	public static final int y527 = 2131167011;

	public static final int y528 = 2131167012;

	public static final int y529 = 2131167013;

	public static final int y53 = 2131167014;

	public static final int y530 = 2131167015;

	public static final int y531 = 2131167016;

	public static final int y532 = 2131167017;

	public static final int y533 = 2131167018;

	public static final int y534 = 2131167019;

	public static final int y535 = 2131167020;

	public static final int y536 = 2131167021;

	public static final int y537 = 2131167022;

	public static final int y538 = 2131167023;

	public static final int y539 = 2131167024;

	public static final int y54 = 2131167025;

	public static final int y540 = 2131167026;

	public static final int y541 = 2131167027;

	public static final int y542 = 2131167028;

	public static final int y543 = 2131167029;

	public static final int y544 = 2131167030;

	public static final int y545 = 2131167031;

	public static final int y546 = 2131167032;

	public static final int y547 = 2131167033;

	public static final int y548 = 2131167034;

	public static final int y549 = 2131167035;

	public static final int y55 = 2131167036;

	public static final int y550 = 2131167037;

	public static final int y551 = 2131167038;

	public static final int y552 = 2131167039;

	public static final int y553 = 2131167040;

	public static final int y554 = 2131167041;

	public static final int y555 = 2131167042;

	public static final int y556 = 2131167043;

	public static final int y557 = 2131167044;

	public static final int y558 = 2131167045;

	public static final int y559 = 2131167046;

	public static final int y56 = 2131167047;

	public static final int y560 = 2131167048;

	public static final int y561 = 2131167049;

	public static final int y562 = 2131167050;

	public static final int y563 = 2131167051;

	public static final int y564 = 2131167052;

	public static final int y565 = 2131167053;

	public static final int y566 = 2131167054;

	public static final int y567 = 2131167055;

	public static final int y568 = 2131167056;

	public static final int y569 = 2131167057;

	public static final int y57 = 2131167058;

	public static final int y570 = 2131167059;

	public static final int y571 = 2131167060;

	public static final int y572 = 2131167061;

	public static final int y573 = 2131167062;

	public static final int y574 = 2131167063;

	public static final int y575 = 2131167064;

	public static final int y576 = 2131167065;

	public static final int y577 = 2131167066;

	public static final int y578 = 2131167067;

	public static final int y579 = 2131167068;

	public static final int y58 = 2131167069;

	public static final int y580 = 2131167070;

	public static final int y581 = 2131167071;

	public static final int y582 = 2131167072;

	public static final int y583 = 2131167073;

	public static final int y584 = 2131167074;

	public static final int y585 = 2131167075;

	public static final int y586 = 2131167076;

	public static final int y587 = 2131167077;

	public static final int y588 = 2131167078;

	public static final int y589 = 2131167079;

	public static final int y59 = 2131167080;

	public static final int y590 = 2131167081;

	public static final int y591 = 2131167082;

	public static final int y592 = 2131167083;

	public static final int y593 = 2131167084;

	public static final int y594 = 2131167085;

	public static final int y595 = 2131167086;

	public static final int y596 = 2131167087;

	public static final int y597 = 2131167088;

	public static final int y598 = 2131167089;

	public static final int y599 = 2131167090;

	/**
	 * y6 is y5 + 111 = 2131167091. The y500..y599 block is full.
	 */
	public static final int y6 = 2131167091;

	public static final int y60 = 2131167092;

	public static final int y600 = 2131167093;

	public static final int y601 = 2131167094;

	public static final int y602 = 2131167095;

	public static final int y603 = 2131167096;

	public static final int y604 = 2131167097;

	public static final int y605 = 2131167098;

	public static final int y606 = 2131167099;

	public static final int y607 = 2131167100;

	public static final int y608 = 2131167101;

	public static final int y609 = 2131167102;

	public static final int y61 = 2131167103;

	public static final int y610 = 2131167104;

	public static final int y611 = 2131167105;

	public static final int y612 = 2131167106;

	public static final int y613 = 2131167107;

	public static final int y614 = 2131167108;

	public static final int y615 = 2131167109;

	public static final int y616 = 2131167110;

	public static final int y617 = 2131167111;

	public static final int y618 = 2131167112;

	public static final int y619 = 2131167113;

	public static final int y62 = 2131167114;

	public static final int y620 = 2131167115;

	public static final int y621 = 2131167116;

	public static final int y622 = 2131167117;

	public static final int y623 = 2131167118;

	public static final int y624 = 2131167119;

	public static final int y625 = 2131167120;

	public static final int y626 = 2131167121;

	public static final int y627 = 2131167122;

	public static final int y628 = 2131167123;

	public static final int y629 = 2131167124;

	public static final int y63 = 2131167125;

	public static final int y630 = 2131167126;

	public static final int y631 = 2131167127;

	public static final int y632 = 2131167128;

	public static final int y633 = 2131167129;

	public static final int y634 = 2131167130;

	public static final int y635 = 2131167131;

	public static final int y636 = 2131167132;

	public static final int y637 = 2131167133;

	public static final int y638 = 2131167134;

	public static final int y639 = 2131167135;

	public static final int y64 = 2131167136;

	/**
	 * y640 is the highest y suffix, so the y600 block has only 41 names, y600..y640.
	 */
	public static final int y640 = 2131167137;

	public static final int y65 = 2131167138;

	public static final int y66 = 2131167139;

	public static final int y67 = 2131167140;

	public static final int y68 = 2131167141;

	public static final int y69 = 2131167142;

	/**
	 * y7 is y6 + 52 = 2131167143. The count is 1 (y6) + 10 (y60..y69) + 41 (y600..y640).
	 */
	public static final int y7 = 2131167143;

	public static final int y70 = 2131167144;

	public static final int y71 = 2131167145;

	public static final int y72 = 2131167146;

	public static final int y73 = 2131167147;

	public static final int y74 = 2131167148;

	public static final int y75 = 2131167149;

	public static final int y76 = 2131167150;

	public static final int y77 = 2131167151;

	public static final int y78 = 2131167152;

	public static final int y79 = 2131167153;

	/**
	 * y8 is y7 + 11 = 2131167154. No y700-range name exists, so only y7 and y70..y79 come before
	 * it.
	 */
	public static final int y8 = 2131167154;

	public static final int y80 = 2131167155;

	public static final int y81 = 2131167156;

	public static final int y82 = 2131167157;

	public static final int y83 = 2131167158;

	public static final int y84 = 2131167159;

	public static final int y85 = 2131167160;

	public static final int y86 = 2131167161;

	public static final int y87 = 2131167162;

	public static final int y88 = 2131167163;

	public static final int y89 = 2131167164;

	/**
	 * y9 is y8 + 11 = 2131167165. Its block y90..y99 runs up to 2131167175.
	 */
	public static final int y9 = 2131167165;

	public static final int y90 = 2131167166;

	public static final int y91 = 2131167167;

	public static final int y92 = 2131167168;

	public static final int y93 = 2131167169;

	public static final int y94 = 2131167170;

	public static final int y95 = 2131167171;

	public static final int y96 = 2131167172;

	public static final int y97 = 2131167173;

	public static final int y98 = 2131167174;

	/**
	 * y99 holds 2131167175, the highest value in the class and the end of the unbroken run that
	 * begins at withdraw_cash_item_spacing.
	 */
	public static final int y99 = 2131167175;
	
	/**
	 * These four fields are declared out of name order, after the y run, but their values fall
	 * below it. Declaration order has no effect on a constant's value or on lookups.
	 * lotteryview_outer_circle_width_2 (2131165588) is one above
	 * lotteryview_inner_card_text_size_2 (2131165587) even though it is declared first. This
	 * matches the string order of the names, since "lotteryview_i" sorts before "lotteryview_o".
	 */
	public static final int lotteryview_outer_circle_width_2 = 2131165588;
	public static final int lotteryview_inner_card_text_size_2 = 2131165587;
	
	/**
	 * cashing_item_height (2131165280) is the lowest value in the class. clock_item_spacing is two
	 * above it, at 2131165282, and no field here holds 2131165281.
	 */
	public static final int cashing_item_height = 2131165280;

	public static final int clock_item_spacing = 2131165282;

	/**
	 * The private constructor means no instance can be created from outside the class. Since the
	 * class declares no other constructor, callers can only read the static fields.
	 */
	private R$dimen() {}

}
