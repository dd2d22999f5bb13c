package org.eclipse.swt.custom;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

/**
 * Reuses the radio renderer and only swaps the indicator images for check-box ones.
 */
public class TizenCheckBoxButtonRenderer extends TizenRadioButtonRenderer {
	protected TizenCheckBoxButtonRenderer(TizenButton parent,
			Composite parentComposite) {
		super(parent, parentComposite);
	}

	@Override
	protected Image getImage(int state) {
		// The state argument is not used; the image follows the renderer's current button state,
		// with 2 (unselected) as the fallback.
		switch(getButtonState()){
		case 0:
			return TizenResourceManager.getInstance().checkBoxSelected;
		case 1:
			return TizenResourceManager.getInstance().checkBoxSelectedHover;
		case 2:
			return TizenResourceManager.getInstance().checkBoxUnselected;
		case 3:
			return TizenResourceManager.getInstance().checkBoxUnselectedHover;
		case 4:
			return TizenResourceManager.getInstance().checkBoxSelectedDisable;
		case 5:
			return TizenResourceManager.getInstance().checkBoxUnselectedDisable;
		default :
			return TizenResourceManager.getInstance().checkBoxUnselected;
		}
	}
}
