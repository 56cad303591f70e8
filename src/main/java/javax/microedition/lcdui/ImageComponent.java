/*
 * Shows an SWT image on a Canvas: setting an image sizes the control to it, and each Paint event
 * draws it unscaled at the top-left corner. A null image shrinks the control to zero size and
 * stops the painting.
 */
package javax.microedition.lcdui;

import org.eclipse.swt.graphics.Rectangle;

/**
 * An SWT Image wrapped into a Canvas. This is roughly equivalent to a Label.
 */
class ImageComponent extends org.eclipse.swt.widgets.Canvas implements org.eclipse.swt.widgets.Listener {
    org.eclipse.swt.graphics.Image image;
    org.eclipse.swt.widgets.Composite parent;
    boolean visible = true;

    public ImageComponent(org.eclipse.swt.widgets.Composite parent, org.eclipse.swt.graphics.Image image) {
        super(parent, 0);
        this.image = image;
        this.parent = parent;
        // Routing through setImage sizes the control from the start, instead of leaving the
        // default size until the first change.
        setImage(image);
        addListener(org.eclipse.swt.SWT.Paint, this);
    }

    public void setImage(org.eclipse.swt.graphics.Image newImage) {
        this.image = newImage;
        if (newImage != null) {
            visible = true;
            Rectangle bounds = image.getBounds();
            setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
        } else {
            setBounds(0, 0, 0, 0);
            visible = false;
        }
    }

    @Override
    public boolean setFocus() {
        // Returning false refuses keyboard focus, because the image has nothing to interact with.
        return false;
    }

    public void handleEvent(org.eclipse.swt.widgets.Event e) {
        if (e.type == org.eclipse.swt.SWT.Paint) {
            paintControl(e);
        }
    }

    public void paintControl(org.eclipse.swt.widgets.Event event) {
        if (visible && image != null) {
            // Any part of the image outside the control's bounds is clipped.
            event.gc.drawImage(image, 0, 0);
        }
    }
}
