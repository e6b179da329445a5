package com.dratara.print;

/**
 * Overrides only getLayout, returning layout id 0.
 */
class PrinterSettingsActivityImpl extends PrinterSettingsActivity {
	@Override
	public int getLayout() {
		return 0;
	}
}
