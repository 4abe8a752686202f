package com.youdao.material;

public final class R {
	public static final class attr {
		public static final int matProg_barColor = 0x7f0101a8;
		public static final int matProg_barSpinCycleTime = 0x7f0101ac;
		public static final int matProg_barWidth = 0x7f0101af;
		public static final int matProg_circleRadius = 0x7f0101ad;
		public static final int matProg_fillRadius = 0x7f0101ae;
		public static final int matProg_linearProgress = 0x7f0101b0;
		public static final int matProg_progressIndeterminate = 0x7f0101a7;
		public static final int matProg_rimColor = 0x7f0101a9;
		public static final int matProg_rimWidth = 0x7f0101aa;
		public static final int matProg_spinSpeed = 0x7f0101ab;
	}
	public static final class color {
		public static final int black_de = 0x7f0b0014;
		public static final int card_background = 0x7f0b001e;
		public static final int card_shadow = 0x7f0b001f;
		public static final int half_transparent = 0x7f0b004c;
		public static final int lite_blue = 0x7f0b0055;
		public static final int transparent = 0x7f0b007b;
		public static final int window_background = 0x7f0b0081;
	}
	public static final class dimen {
		public static final int material_loading_width = 0x7f0700e4;
		public static final int material_space_big = 0x7f0700e5;
		public static final int material_space_common = 0x7f0700e6;
		public static final int material_space_huge = 0x7f0700e7;
		public static final int material_space_large = 0x7f0700e8;
		public static final int material_space_little = 0x7f0700e9;
		public static final int material_space_medium = 0x7f0700ea;
		public static final int material_space_micro = 0x7f0700eb;
		public static final int material_space_middle = 0x7f0700ec;
		public static final int material_space_mini = 0x7f0700ed;
		public static final int material_space_normal = 0x7f0700ee;
		public static final int material_space_normal_6 = 0x7f0700ef;
		public static final int material_space_small = 0x7f0700f0;
		public static final int material_space_tiny = 0x7f0700f1;
	}
	public static final class drawable {
		public static final int bg_corner_semi_transparent = 0x7f020063;
		public static final int button = 0x7f020066;
		public static final int material_card = 0x7f0200a5;
		public static final int material_card_nos = 0x7f0200a6;
		public static final int material_card_nos_pressed = 0x7f0200a7;
		public static final int material_dialog_window = 0x7f0200a8;
	}
	public static final class id {
		public static final int btn_n = 0x7f0d0112;
		public static final int btn_p = 0x7f0d0113;
		public static final int buttonLayout = 0x7f0d0111;
		public static final int contentView = 0x7f0d010d;
		public static final int material_background = 0x7f0d010c;
		public static final int message = 0x7f0d0110;
		public static final int message_content_root = 0x7f0d010e;
		public static final int message_content_view = 0x7f0d010f;
		public static final int progress_wheel = 0x7f0d0114;
		public static final int title = 0x7f0d0067;
		public static final int tv_loading = 0x7f0d0115;
	}
	public static final class layout {
		public static final int lv_material_dialog = 0x7f030040;
		public static final int lv_material_loading_dialog = 0x7f030041;
	}
	public static final class string {
		public static final int cancel = 0x7f060032;
		public static final int md_loading = 0x7f060067;
		public static final int sure = 0x7f06004e;
	}
	public static final class style {
		public static final int DialogTheme = 0x7f0800db;
	}
	public static final class styleable {
		public static final int[] WYProgressView = { 0x7f0101a7, 0x7f0101a8, 0x7f0101a9, 0x7f0101aa, 0x7f0101ab, 0x7f0101ac, 0x7f0101ad, 0x7f0101ae, 0x7f0101af, 0x7f0101b0 };
		public static final int WYProgressView_matProg_barColor = 1;
		public static final int WYProgressView_matProg_barSpinCycleTime = 5;
		public static final int WYProgressView_matProg_barWidth = 8;
		public static final int WYProgressView_matProg_circleRadius = 6;
		public static final int WYProgressView_matProg_fillRadius = 7;
		public static final int WYProgressView_matProg_linearProgress = 9;
		public static final int WYProgressView_matProg_progressIndeterminate = 0;
		public static final int WYProgressView_matProg_rimColor = 2;
		public static final int WYProgressView_matProg_rimWidth = 3;
		public static final int WYProgressView_matProg_spinSpeed = 4;
	}
}
