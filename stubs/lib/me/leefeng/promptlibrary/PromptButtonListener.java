// Stand-in for promptlibrary (me.leefeng.promptlibrary): click listener of a PromptButton.
package me.leefeng.promptlibrary;

public interface PromptButtonListener {
    void onClick(PromptButton button);
}
