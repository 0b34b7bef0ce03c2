// Stand-in for XPopup (com.lxj.xpopup): the type of a popup's show/dismiss animation. The
// stand-in popups show without animation.
package com.lxj.xpopup.animator;

public abstract class PopupAnimator {
}
