/*
 * Three panel states: expanded, collapsed and IDLE, with no data attached.
 */
package ui.panelstate;

public enum PanelState {
    /** 已展开 */
    EXPANDED,
    /** 已收起 */
    COLLAPSED,
    IDLE
}
