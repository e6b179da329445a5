package com.dorvinix.printerlib.util;

import java.util.TimerTask;

/**
 * Ends a Wi-Fi printer search when its time is up.
 */
class SearchTimeoutTask extends TimerTask {

    private final WifiPrinterIPUtil util;

    SearchTimeoutTask(WifiPrinterIPUtil util) {
        this.util = util;
    }

    @Override
    public void run() {
        util.stopSearch();
    }
}
