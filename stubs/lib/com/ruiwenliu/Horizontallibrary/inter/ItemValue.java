// Stand-in for Horizontallibrary (com.ruiwenliu.Horizontallibrary): an item that gives its shown text.
package com.ruiwenliu.Horizontallibrary.inter;

public interface ItemValue {
    String getItemValue();
}
