/*
 * Integer trigonometry and small helpers for a game. A sine table scaled by 1024 for whole degrees
 * 0 to 90 is turned by init into cosine and tangent tables. sin, cos and tan fold a normalized
 * angle into that first quadrant, and angle inverts a slope through a linear tangent search. init
 * must run before cos, tan, atan, angle, xetVX or xetVY, because those tables are null until then.
 * The rest covers random numbers from one shared Random, integer square root and distance, string
 * splitting, and number formatting with suffixes from mResources.
 */
package g;

import e.mResources;

import java.util.Random;

public class Res {
	// _scale = 1024.
	private static short []sin = {
	0, 18, 36, 54, 71, 89, 107, 125, 143, 160,
	178, 195, 213, 230, 248, 265, 282, 299, 316, 333,
	350, 367, 384, 400, 416, 433, 449, 465, 481, 496,
	512, 527, 543, 558, 573, 587, 602, 616, 630, 644,
	658, 672, 685, 698, 711, 724, 737, 749, 761, 773,
	784, 796, 807, 818, 828, 839, 849, 859, 868, 878,
	887, 896, 904, 912, 920, 928, 935, 943, 949, 956,
	962, 968, 974, 979, 984, 989, 994, 998, 1002, 1005,
	1008, 1011, 1014, 1016, 1018, 1020, 1022, 1023, 1023, 1024,
	1024, 
	};	
	private static short []cos;
	private static int []tan;
	public static void init(){
		cos=new short[91];
		tan=new int[91];
		for (int i = 0; i <= 90; i++){
			cos[i] = sin[90 - i];
			// cos[90] comes from sin[0], which is 0, so tan[90] is set to Integer.MAX_VALUE
			// instead of dividing by zero.
			if (cos[i] == 0) {
				tan[i] = Integer.MAX_VALUE;
			}else{
				// The ratio is kept at the same 1024 scale: at 45 degrees both entries are 724,
				// giving 724*1024/724 = 1024.
				tan[i] = (sin[i] << 10) / cos[i];
			}
		}
	}
	public static final int sin(int angle) {		
		angle = fixangle(angle);
		if (angle >= 0 && angle < 90)
			return sin[angle];
		else if (angle >= 90 && angle < 180)
			return sin[180 - angle];
		else if (angle >= 180 && angle < 270)
			return -sin[angle - 180];
		return -sin[360 - angle];
	}

	public static final int cos(int angle) {
		angle = fixangle(angle);
		if (angle >= 0 && angle < 90)
			return cos[angle];
		else if (angle >= 90 && angle < 180)
			return -cos[180 - angle];
		else if (angle >= 180 && angle < 270)
			return -cos[angle - 180];
		return cos[360 - angle];
	}

	public static final int tan(int angle) {
		angle = fixangle(angle);
		if (angle >= 0 && angle < 90)
			return tan[angle];
		else if (angle >= 90 && angle < 180)
			return -tan[180 - angle];
		else if (angle >= 180 && angle < 270)
			return tan[angle - 180];
		return -tan[360 - angle];

	}

	public static final int atan(int value) {

		// Returns the first degree whose scaled tangent reaches value, so 1024 gives 45; tan[90]
		// is Integer.MAX_VALUE, so the search ends by 90.
		for (int i = 0; i <= 90; i++) {
			if (tan[i] >= value)
				return i;
		}
		return 0;
	}

	public static final int angle(int dx, int dy) {
		int _angle;
		if (dx != 0) {
			// The slope |dy/dx| is scaled by 1024 to match the tan table, then moved into its
			// quadrant: dx=-10, dy=10 gives 1024, then 45, then 180-45 = 135.
			int tan = Math.abs((dy << 10) / dx);
			_angle = atan(tan);
			if(dy >= 0 && dx < 0)
				_angle = 180 -_angle;
			if(dy < 0 && dx < 0)
				_angle += 180;
			if(dy < 0 && dx >= 0)
				_angle = 360 -_angle;
		} else {
			// A vertical direction gives 90 when dy is positive, otherwise 270, which includes
			// dx=dy=0.
			if (dy > 0)
				_angle = 90;
			else
				_angle=270;
		}
		return _angle;
	}

	public static final int fixangle(int angle) {
		// Only one 360 is added or removed, so results fall in 0 to 359 only for inputs from -360
		// to 719.
		if (angle >= 360) {
			angle -= 360;
		}
		if (angle < 0) {
			angle += 360;
		}
		return angle;
	}
	public static int xetVX(int goc,int d){
		// Scales distance d by the 1024-based cosine: goc=60, d=100 gives cos 512, then 51200>>10
		// = 50.
		return (cos(fixangle(goc))*d)>>10;
	}
	public static int xetVY(int goc,int d){
		return (sin(fixangle(goc))*d)>>10;
	}

	public static Random r=new Random();
	public static int random(int a,int b){
		// Returns a values in [a, b); equal bounds return a without calling nextInt(0), which
		// would throw.
		if (a==b) return a;
		return a+r.nextInt(b-a);
	}
	public static double pitago(int dx,int dy){
		return Math.sqrt(dx*dx+dy*dy);
	}
	// Converts milliseconds to ticks at 16 ticks per second.
	public static int s2tick(int currentTimeMillis) {
		int a=currentTimeMillis*16/1000;
		// Rounds to the nearest tick: 100 ms gives 1600/1000 = 1 with remainder 600, so 2 ticks.
		if (((currentTimeMillis*16)%1000)>=500) a++;
		return a;
	}
	public static int distance(int x1,int y1,int x2,int y2){
		return sqrt((x1-x2)*(x1-x2)+(y1-y2)*(y1-y2));
	}
	public static void out(String s){
	}
	public static int sqrt(int a){
		if (a<=0) return 0;
		
		// Newton iteration b = (b + a/b)/2, stopping once a step changes b by at most 1; for
		// a=100, b goes 50, 26, 14, 10, 10.
		int b=(a+1)/2;
		while (true){
			int d=b;
			b=b/2+a/(b*2);
			if (Math.abs(d-b)<=1) return b;
		}
	}
	public static int pow(int data,int x){
		int t=1;
		for (int i=0;i<x;i++){
			t*=data;
		}
		return t;
	}
	public static int rnd(int temp) {
		return r.nextInt(temp);
	}
	public static int abs(int tmp) {
		if (tmp<=0) return -tmp;
		return tmp;
	}

	public static boolean inRect(int a, int b, int c, int d, int x, int y) {
		return x>=a && x<=a+c && y>=b && y<=b+d;
	}

	public static String[] split(String src, String spliter,int size) {
		// Each level cuts off the text before the first separator and recurses on the rest with
		// size+1. The deepest level allocates the array with the exact piece count. Each level
		// fills its own index on return, so callers pass size 0: "a,b" gives {"a","b"}.
		int p=src.indexOf(spliter);
		String []t=null;
		if (p>=0){
			t=split(src.substring(p+spliter.length()),spliter,size+1);
		}else{
			t=new String[size+1];			
			p=src.length();
		}
		t[size]=src.substring(0, p);
		return t;
	}

	public static String formatNumber(int gold) {
		String postfix="";
		String value="";
		if (gold>=1000000000) {
			postfix=mResources.billion;
			// Keeps one truncated decimal: 1,500,000 gives "1,5" plus the million suffix, and
			// 1,000,000 gives just "1".
			long num = (gold%1000000000)/100000000;
			int num1 = gold/1000000000;
			value=""+num1;
			if (num>0) value+=","+num+postfix;
			else value+=postfix;
		}
		else if (gold>=1000000) {
			postfix=mResources.million;
			long num = (gold%1000000)/100000;
			int num1 = gold/1000000;
			value=""+num1;
			if (num>0) value+=","+num+postfix;
			else value+=postfix;
		}
		else value=""+gold;
		return value;
	}
	public static String formatNumber2(int gold) {
		String postfix="";
		String value="";
		if (gold>=1000000000) {
			postfix=mResources.billion;
			long num = (gold%1000000000)/10000000;
			int num1 = gold/1000000000;
			value=""+num1;
			// Single-digit hundredths get a leading zero so they read as two decimals.
			if (num>0) value+=(num<10?",0":",")+num+postfix;
			else value+=postfix;
		}
		else if (gold>=1000000) {
			postfix=mResources.million;
			// Keeps two truncated decimals, e.g. 1,250,000 gives "1,25" and 1,050,000 "1,05".
			long num = (gold%1000000)/10000;
			int num1 = gold/1000000;
			value=""+num1;
			if (num>0) value+=(num<10?",0":",")+num+postfix;
			else value+=postfix;
		}
		else if (gold>=1000) {
			postfix="k";
			// Same two-decimal rule at thousands: 1,050 gives "1,05k", and 1,005 gives "1k".
			long num = (gold%1000)/10;
			int num1 = gold/1000;
			value=""+num1;
			if (num>0) value+=(num<10?",0":",")+num+postfix;
			else value+=postfix;
		} else value=""+gold;
		return value;
	}
}
