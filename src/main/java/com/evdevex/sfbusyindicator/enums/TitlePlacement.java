/*
 * The choices Header reads from the indicator; Bottom is the default.
 */
package com.evdevex.sfbusyindicator.enums;

/**
 * Where Header draws the title: above the view box, below it, or not at all.
 */
public enum TitlePlacement {
	Top, Bottom, None
}
