package com.ibm.oti.awt.image;

import com.ibm.oti.awt.ISharedGraphics;
import com.ibm.oti.awt.metal.image.ImagePeer;

import java.awt.image.ImageObserver;

public interface IImageImpl{
	ImagePeer getImagePeer();
	ImagePeer getImagePeer(ImageObserver io);
	ImagePeer getPaintableImagePeer();
	ImagePeer getPrimitiveImagePeer();
	void setImagePeer(ImagePeer imagePeer, int size);
	ISharedGraphics getSharedGraphics();

	// Image Status Methods
	int getImageCompletionStatus();
	void setImageCompletionStatus(int status);
	void disposeImage();
	
	//Support for the ImageObserver, notifies the observers of this image.
	void notifyObservers(int flags, int x, int y, int width, int height);
}
