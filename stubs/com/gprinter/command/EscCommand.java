package com.gprinter.command;

/**
 * Stand-in for Gprinter's EscCommand (ESC/POS receipt commands); the app uses only its on/off
 * switch value.
 */
public class EscCommand {

    public enum ENABLE {
        OFF, ON
    }
}
