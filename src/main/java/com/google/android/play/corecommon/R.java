package com.google.android.play.corecommon;

public final class R {

	public static final class style {

		/**
		 * Transparent Theme For Google Play Core
		 */
		public static int Theme_PlayCore_Transparent = 2132017692;


		/**
		 * Private Constructor Prevents Instantiation
		 */
		private style() {
		}
	}


	/**
	 * Private Constructor Prevents Instantiation
	 */
	private R() {
	}
}
