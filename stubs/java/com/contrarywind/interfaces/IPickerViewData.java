// Stand-in for Android-PickerView (com.contrarywind / com.bigkoo.pickerview), which no registry serves: an
// option that supplies its own display text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
