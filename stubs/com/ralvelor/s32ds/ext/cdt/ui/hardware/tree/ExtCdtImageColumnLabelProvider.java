/*
 * Stand-in for the column label provider of the maker's CDT UI extension plug-in, which can't be
 * had here: only the members that this plug-in calls, with blank placeholder images.
 */
package com.ralvelor.s32ds.ext.cdt.ui.hardware.tree;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Column label provider with a folder and a chip image, made for each provider and disposed with
 * it.
 */
public class ExtCdtImageColumnLabelProvider extends ColumnLabelProvider {

    private final Image folderImage = createImage("folder.png"); //$NON-NLS-1$
    private final Image chipImage = createImage("chip.png"); //$NON-NLS-1$

    private static Image createImage(final String fileName) {
        return ImageDescriptor.createFromFile(ExtCdtImageColumnLabelProvider.class, fileName).createImage();
    }

    protected Image getFolderImage() {
        return this.folderImage;
    }

    protected Image getChipImage() {
        return this.chipImage;
    }

    @Override
    public void dispose() {
        this.folderImage.dispose();
        this.chipImage.dispose();
        super.dispose();
    }
}
