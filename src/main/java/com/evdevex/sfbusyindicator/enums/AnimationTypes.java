/*
 * Lists the types that RefreshIndicator switches on; DoubleCircle reuses the SingleCircle part.
 */
package com.evdevex.sfbusyindicator.enums;

/**
 * The animations that SfBusyIndicator shows. MovieTimer and ECG have no parts and show the title
 * alone.
 */
public enum AnimationTypes {
	Ball, Battery, Box, DoubleCircle, ECG, Globe, HorizontalBox, MovieTimer, Printer, RollingBall,
	SingleCircle, SlicedCircle, ZoomingTarget
}
