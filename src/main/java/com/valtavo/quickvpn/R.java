package com.valtavo.quickvpn;

public final class R {

    public static final class Array {

        public static final int a = 2130903040;

        public static final int b = 2130903041;

        public static final int c = 2130903042;

    }

    public static final class Bool {

        public static final int a = 2131099681;

        public static final int b = 2131099698;

        public static final int c = 2131099699;

        public static final int d = 2131099753;

        public static final int e = 2131099754;

        public static final int f = 2131099755;

        public static final int g = 2131099756;

        public static final int h = 2131099757;

        public static final int i = 2131099758;

        public static final int j = 2131099759;

        public static final int k = 2131099760;

        public static final int l = 2131099761;

        public static final int m = 2131099762;

        public static final int n = 2131099763;

        public static final int o = 2131099764;

        public static final int p = 2131099769;

        public static final int q = 2131099772;

        public static final int r = 2131099773;

        public static final int s = 2131099774;

        public static final int t = 2131100429;

        public static final int u = 2131100430;

        public static final int v = 2131100431;

        public static final int w = 2131100432;

        public static final int x = 2131100441;

        public static final int y = 2131100448;

        public static final int z = 2131100457;

    }

    public static final class Dimen {

        public static final int a = 2131165280;

        public static final int b = 2131165281;

        public static final int c = 2131165282;

        public static final int d = 2131165333;

        public static final int e = 2131165334;

        public static final int f = 2131165345;

        public static final int g = 2131165346;

        public static final int h = 2131165981;

        public static final int i = 2131165982;

    }

    public static final class Drawable {

        public static final int a = 2131230843;

        public static final int b = 2131230844;

        public static final int c = 2131230845;

        public static final int d = 2131230846;

        public static final int e = 2131230849;

        public static final int f = 2131230850;

        public static final int g = 2131230851;

        public static final int h = 2131230852;

        public static final int i = 2131230853;

        public static final int j = 2131230854;

        public static final int k = 2131230855;

        public static final int l = 2131230856;

        public static final int m = 2131230857;

        public static final int n = 2131230859;

        public static final int o = 2131230860;

        public static final int p = 2131230861;

        public static final int q = 2131230862;

        public static final int r = 2131230871;

        public static final int s = 2131230872;

        public static final int t = 2131230873;

        public static final int u = 2131230893;

        public static final int v = 2131230894;

        public static final int w = 2131230895;

        public static final int x = 2131230901;

        public static final int y = 2131230902;

        public static final int z = 2131230903;

        public static final int A = 2131230904;

        public static final int B = 2131230905;

        public static final int C = 2131230906;

        public static final int D = 2131230907;

        public static final int E = 2131230908;

        public static final int F = 2131230909;

        public static final int G = 2131230910;

        public static final int H = 2131230913;

        public static final int I = 2131230914;

        public static final int J = 2131230915;

        public static final int K = 2131230916;

        public static final int L = 2131230917;

        public static final int M = 2131230921;

        public static final int N = 2131230923;

        public static final int O = 2131230924;

        public static final int P = 2131230932;

        public static final int Q = 2131230935;

        public static final int R = 2131230936;

        public static final int S = 2131230937;

        public static final int T = 2131230938;

        public static final int U = 2131230939;

        public static final int V = 2131230940;

        public static final int W = 2131230941;

        public static final int X = 2131230942;

        public static final int Y = 2131230943;

        public static final int Z = 2131230944;

        public static final int a0 = 2131230945;

        public static final int b0 = 2131230946;

        public static final int c0 = 2131230947;

        public static final int d0 = 2131231006;

        public static final int e0 = 2131231008;

        public static final int f0 = 2131231009;

        public static final int g0 = 2131231022;

        public static final int h0 = 2131231025;

        public static final int i0 = 2131231026;

        public static final int j0 = 2131231027;

        public static final int k0 = 2131231028;

        public static final int l0 = 2131231029;

        public static final int m0 = 2131231030;

        public static final int n0 = 2131231031;

        public static final int o0 = 2131231032;

        public static final int p0 = 2131231033;

        public static final int q0 = 2131231034;

        public static final int r0 = 2131231035;

        public static final int s0 = 2131231036;

        public static final int t0 = 2131231037;

        public static final int u0 = 2131231039;

        public static final int v0 = 2131231042;

        public static final int w0 = 2131231043;

        public static final int x0 = 2131231044;

        public static final int y0 = 2131231045;

        public static final int z0 = 2131231046;

        public static final int A0 = 2131231047;

        public static final int B0 = 2131231048;

        public static final int C0 = 2131231049;

    }

    public static final class Id {

        public static final int a = 2131296263;

        public static final int b = 2131296271;

        public static final int c = 2131296329;

        public static final int d = 2131296330;

        public static final int e = 2131296331;

        public static final int f = 2131296332;

        public static final int g = 2131296333;

        public static final int h = 2131296334;

        public static final int i = 2131296335;

        public static final int j = 2131296336;

        public static final int k = 2131296337;

        public static final int l = 2131296338;

        public static final int m = 2131296339;

        public static final int n = 2131296365;

        public static final int o = 2131296380;

        public static final int p = 2131296383;

        public static final int q = 2131296401;

        public static final int r = 2131296403;

        public static final int s = 2131296407;

        public static final int t = 2131296409;

        public static final int u = 2131296418;

        public static final int v = 2131296419;

        public static final int w = 2131296429;

        public static final int x = 2131296440;

        public static final int y = 2131296456;

        public static final int z = 2131296475;

        public static final int A = 2131296476;

        public static final int B = 2131296481;

        public static final int C = 2131296482;

        public static final int D = 2131296493;

        public static final int E = 2131296511;

        public static final int F = 2131296519;

        public static final int G = 2131296520;

        public static final int H = 2131296521;

        public static final int I = 2131296532;

        public static final int J = 2131296533;

        public static final int K = 2131296545;

        public static final int L = 2131296548;
        public static final int M = 2131296609;
        public static final int N = 2131296610;
        public static final int O = 2131296618;
        public static final int P = 2131296650;
        public static final int Q = 2131296668;
        public static final int R = 2131296670;
        public static final int S = 2131296675;
        public static final int T = 2131296677;
        public static final int U = 2131296678;
        public static final int V = 2131296679;
        public static final int W = 2131296680;
        public static final int X = 2131296713;
        public static final int Y = 2131296715;
        public static final int Z = 2131296734;

        public static final int a0 = 2131296778;

        public static final int b0 = 2131296779;

        public static final int c0 = 2131296794;

    }

    public static final class Layout {

        public static final int a = 2131492892;

        public static final int b = 2131492893;

        public static final int c = 2131492894;

        public static final int d = 2131492895;

        public static final int e = 2131492896;

        public static final int f = 2131492898;

        public static final int g = 2131492917;

        public static final int h = 2131492918;

        public static final int i = 2131492919;

        public static final int j = 2131492920;

        public static final int k = 2131492988;

        public static final int l = 2131492992;


    }

    public static final class Mipmap {

        public static final int a = 2131623936;

    }

    public static final class Plurals {

        public static final int a = 2131689472;

        public static final int b = 2131689473;

        public static final int c = 2131689474;

    }

    public static final class Raw {

        public static final int a = 2131820545;

        public static final int b = 2131820547;

        public static final int c = 2131820549;

        public static final int d = 2131820550;

        public static final int e = 2131820554;

        public static final int f = 2131820560;

        public static final int g = 2131820561;

        public static final int h = 2131820562;

        public static final int i = 2131820565;

        public static final int j = 2131820566;

        public static final int k = 2131820568;

        public static final int l = 2131820570;


    }

    public static final class String {

        public static final int a = 2131886080;

        public static final int b = 2131886081;

        public static final int c = 2131886082;

        public static final int d = 2131886083;

        public static final int e = 2131886084;

        public static final int f = 2131886085;

        public static final int g = 2131886086;

        public static final int h = 2131886087;

        public static final int i = 2131886115;

        public static final int j = 2131886116;

        public static final int k = 2131886117;

        public static final int l = 2131886118;

        public static final int m = 2131886119;

        public static final int n = 2131886120;

        public static final int o = 2131886122;

        public static final int p = 2131886123;

        public static final int q = 2131886125;

        public static final int r = 2131886126;

        public static final int s = 2131886127;

        public static final int t = 2131886134;

        public static final int u = 2131886135;

        public static final int v = 2131886136;

        public static final int w = 2131886137;

        public static final int x = 2131886142;

        public static final int y = 2131886161;

        public static final int z = 2131886162;

        public static final int A = 2131886163;

        public static final int B = 2131886164;

        public static final int C = 2131886165;

        public static final int D = 2131886167;

        public static final int E = 2131886168;

        public static final int F = 2131886169;

        public static final int G = 2131886177;

        public static final int H = 2131886178;

        public static final int I = 2131886179;

        public static final int J = 2131886180;

        public static final int K = 2131886181;

        public static final int L = 2131886182;

        public static final int M = 2131886183;

        public static final int N = 2131886184;

        public static final int O = 2131886185;

        public static final int P = 2131886186;

        public static final int Q = 2131886187;

        public static final int R = 2131886196;

        public static final int S = 2131886197;

        public static final int T = 2131886198;

        public static final int U = 2131886199;

        public static final int V = 2131886200;

        public static final int W = 2131886201;

        public static final int X = 2131886202;

        public static final int Y = 2131886203;

        public static final int Z = 2131886205;

        public static final int a0 = 2131886207;

        public static final int b0 = 2131886208;

        public static final int c0 = 2131886209;

        public static final int d0 = 2131886210;

        public static final int e0 = 2131886212;

        public static final int f0 = 2131886213;

        public static final int g0 = 2131886214;

        public static final int h0 = 2131886215;

        public static final int i0 = 2131886216;

        public static final int j0 = 2131886217;

        public static final int k0 = 2131886218;

        public static final int l0 = 2131886257;

        public static final int m0 = 2131886259;

        public static final int n0 = 2131886322;

        public static final int o0 = 2131886326;
        public static final int p0 = 2131886327;
        public static final int q0 = 2131886328;
        public static final int r0 = 2131886329;
        public static final int s0 = 2131886330;
        public static final int t0 = 2131886331;
        public static final int u0 = 2131886332;
        public static final int v0 = 2131886333;
        public static final int w0 = 2131886337;
        public static final int x0 = 2131886345;
        public static final int y0 = 2131886346;
        public static final int z0 = 2131886347;

        public static final int A0 = 2131886348;

        public static final int B0 = 2131886349;

        public static final int C0 = 2131886355;

        public static final int D0 = 2131886356;

        public static final int E0 = 2131886357;

        public static final int F0 = 2131886358;

        public static final int G0 = 2131886359;

        public static final int H0 = 2131886360;

        public static final int I0 = 2131886361;

        public static final int J0 = 2131886362;

        public static final int K0 = 2131886363;

        public static final int L0 = 2131886364;

        public static final int M0 = 2131886372;

        public static final int N0 = 2131886377;
        public static final int O0 = 2131886378;
        public static final int P0 = 2131886379;
        public static final int Q0 = 2131886380;
        public static final int R0 = 2131886381;
        public static final int S0 = 2131886384;
        public static final int T0 = 2131886385;
        public static final int U0 = 2131886386;
        public static final int V0 = 2131886387;
        public static final int W0 = 2131886389;
        public static final int X0 = 2131886390;
        public static final int Y0 = 2131886391;
        public static final int Z0 = 2131886392;

        public static final int a1 = 2131886393;

        public static final int b1 = 2131886394;

        public static final int c1 = 2131886395;

        public static final int d1 = 2131886396;

        public static final int e1 = 2131886397;

        public static final int f1 = 2131886398;

        public static final int g1 = 2131886399;

        public static final int h1 = 2131886400;

        public static final int i1 = 2131886401;

        public static final int j1 = 2131886402;
        public static final int k1 = 2131886403;
        public static final int l1 = 2131886404;
        public static final int m1 = 2131886405;
        public static final int n1 = 2131886406;
        public static final int o1 = 2131886407;
        public static final int p1 = 2131886408;
        public static final int q1 = 2131886409;
        public static final int r1 = 2131886410;
        public static final int s1 = 2131886412;
        public static final int t1 = 2131886413;
        public static final int u1 = 2131886414;

    }

    public static final class Style {

        public static final int a = 2131951627;

        public static final int b = 2131951628;

        public static final int c = 2131951629;

        public static final int d = 2131951630;

        public static final int e = 2131951631;

        public static final int f = 2131951632;

        public static final int g = 2131951633;

        public static final int h = 2131951634;

        public static final int i = 2131951744;

        public static final int j = 2131951912;

        public static final int k = 2131951916;

        public static final int l = 2131951951;

        public static final int m = 2131952031;

        public static final int n = 2131952032;

        public static final int o = 2131952375;

        public static final int p = 2131952753;


    }

    public static final class Xml {

        public static final int a = 2132082688;

        public static final int b = 2132082690;


    }

}
