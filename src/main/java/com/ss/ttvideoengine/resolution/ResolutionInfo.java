/*
 * Holds per-stream resolution data as public fields and decodes the supported-resolution bit mask
 * into Resolution values.
 */
package com.ss.ttvideoengine.resolution;

import com.ss.ttvideoengine.Resolution;

import java.util.ArrayList;

public class ResolutionInfo {
  public int width;
  public int height;
  /**
   * Bit mask read by getSupportedResolutions: 2, 4, 8, 16 and 32 each mark one resolution; bit 1
   * and bits above 32 are ignored.
   */
  public long supportedResolutionFlags;
  public String hostName;
  public String playToken;
  public String mainUrl;
  public String backupUrl;
  public int bitrate;
  public long duration;

  /**
   * Results come out in ascending bit order; for example flags 10 (2 + 8) give [Standard,
   * SuperHigh], and flags 0 give a zero-length array, never null.
   */
  public Resolution[] getSupportedResolutions() {
    ArrayList<Resolution> list = new ArrayList();
    if ((this.supportedResolutionFlags & 2L) == 2L) {
      list.add(Resolution.Standard);
    }

    if ((this.supportedResolutionFlags & 4L) == 4L) {
      list.add(Resolution.High);
    }

    if ((this.supportedResolutionFlags & 8L) == 8L) {
      list.add(Resolution.SuperHigh);
    }

    if ((this.supportedResolutionFlags & 16L) == 16L) {
      list.add(Resolution.ExtremelyHigh);
    }

    if ((this.supportedResolutionFlags & 32L) == 32L) {
      list.add(Resolution.FourK);
    }

    return (Resolution[])list.toArray(new Resolution[list.size()]);
  }
}
