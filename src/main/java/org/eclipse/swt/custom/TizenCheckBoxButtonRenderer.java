/*
 * Radio-button renderer that changes only the images, using check-box images from
 * TizenResourceManager. Everything else is inherited from TizenRadioButtonRenderer. getImage maps
 * each of six selection, hover and disabled state constants to its matching check-box image.
 */
package org.eclipse.swt.custom;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

public class TizenCheckBoxButtonRenderer extends TizenRadioButtonRenderer {
	protected TizenCheckBoxButtonRenderer(TizenButton parent,
			Composite parentComposite) {
		super(parent, parentComposite);
	}

	@Override
	protected Image getImage(int state) {
		// The state argument is not used; the image follows the renderer's current button state,
		// with UNSELECTED as the fallback.
		switch(getButtonState()){
		case SELECTED:
			return TizenResourceManager.getInstance().checkBoxSelected;
		case SELECTED_HOVER:
			return TizenResourceManager.getInstance().checkBoxSelectedHover;
		case UNSELECTED:
			return TizenResourceManager.getInstance().checkBoxUnselected;
		case UNSELECTED_HOVER:
			return TizenResourceManager.getInstance().checkBoxUnselectedHover;
		case SELECTED_DISABLE:
			return TizenResourceManager.getInstance().checkBoxSelectedDisable;
		case UNSELECTED_DISABLE:
			return TizenResourceManager.getInstance().checkBoxUnselectedDisable;
		default :
			return TizenResourceManager.getInstance().checkBoxUnselected;
		}
	}
}
