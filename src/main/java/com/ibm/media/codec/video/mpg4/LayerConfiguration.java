/*
 * Plain data holder for one layer's ID, frame and displayable sizes, time resolution and
 * scalability settings.
 */
package com.ibm.media.codec.video.mpg4;

import com.ibm.microedition.media.util.Dimension;

public class LayerConfiguration
{
  public int layerID;
  public Dimension frameSize;
  public Dimension displayableSize;
  public int timeResolution;

  public int scalabilityType;
  public int referenceLayerID;
  public boolean scalabilityFlag;
}
