/*
 * File source that yields its single file once: the first nextFile returns the inherited file, and
 * every later call returns null.
 */
package io.file;

import java.io.File;

public final class SingleUseFile extends EntityArrayOperation {
    public boolean consumed;


    public SingleUseFile(File file) {
        super(file);

    }

    @Override
    public final File nextFile() {
        if (consumed) {
            return null;
        } else {
            consumed = true;
            return super.file;
        }
    }
}
