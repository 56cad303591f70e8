/*
 * Chooses the native peer class for a screen or form item from its numeric type code, returning
 * null for codes it does not handle. Popup choice groups, and string or image items that have
 * hyperlink appearance or carry commands, get a CustomItemPeer around a painted helper instead of
 * a native control peer.
 */
package javax.microedition.lcdui;

class PeerFactory {

    static DisplayablePeer getPeer(Displayable displayable,
                                ShellPeer parentHandle, int x, int y, int width, int height) {
        switch (displayable.getDisplayableType()) {
            case 0 : // canvas
                return new CanvasPeer(parentHandle, (Canvas)displayable, x, y, width, height);
            case 1 : // list
                return new ListPeer(parentHandle, (List)displayable, x, y, width, height);
            case 2 : // form
                return new FormPeer(parentHandle, (Form)displayable, x, y, width, height);
            case 3 : // alert
                return new AlertPeer(parentHandle, (Alert)displayable, x, y, width, height);
            case 4 : // text box
                return new TextBoxPeer(parentHandle, (TextBox)displayable, x, y, width, height);
        }

        return null;
    }

    public static IItemPeer createPeer(FormPeer form, Item item, Display display) {
		switch (item.getType()) {
			case 0: // string item
				return createStringPeer(form, (StringItem)item, display);
			case 1: // image item
				return createImageItemPeer(form, (ImageItem)item, display);
			case 6: // text field
				return new TextPeer(form, (TextField)item);
			case 2: // spacer
				// A veneer so that Item always receives paint() calls
				return new SpacerPeer(form, (Spacer)item);
			case 7: // gauge
				return new GaugePeer(form, (Gauge)item);
			case 4: // choice group
				ChoiceGroup group = (ChoiceGroup)item;
				// Popup choice groups are painted by PopupChoice; every other choice type uses
				// ButtonChoiceGroupPeer.
				if (group.fChoice.fType == Choice.POPUP) {
					return new CustomItemPeer(form, new PopupChoice(group, display));
				}
				return new ButtonChoiceGroupPeer(form, group);
			case 5: // date field
				return new DateFieldPeer(form, (DateField)item);
			case 3: // custom item
				return new CustomItemPeer(form, (CustomItem)item);
		}
		return null;
    }
    
    protected static IItemPeer createStringPeer(FormPeer peer, StringItem item, Display display) {
		// Any attached command turns a string item into a hyperlink-style custom item, the same as
		// HYPERLINK appearance.
		boolean hasCommands = item.fCommands != null && item.fCommands.size() > 0;
		if (item.getAppearanceMode() == Item.HYPERLINK || hasCommands) {
			return new CustomItemPeer(peer, new HyperlinkItem(item, display));
		}
		return new StringItemPeer(peer, item);
	}
	
	protected static IItemPeer createImageItemPeer(FormPeer peer, ImageItem item, Display display) {
		if (item.getAppearanceMode() == Item.HYPERLINK) {
			return new CustomItemPeer(peer, new HyperlinkItem(item, display));
		}
		// Commands alone also force the hyperlink peer, as they do for string items.
		if (item.fCommands != null && item.fCommands.size() > 0) {
			return new CustomItemPeer(peer, new HyperlinkItem(item, display));
		}
		return new ImageItemPeer(peer, item);
	}
}
