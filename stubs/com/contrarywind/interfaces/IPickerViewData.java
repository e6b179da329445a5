package com.contrarywind.interfaces;

/**
 * Stand-in for the WheelView of bigkoo PickerView: an item that names the text it shows in a
 * picker.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
