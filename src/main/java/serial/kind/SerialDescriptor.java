/*
 * Describes a serializable type: its name, kind, inline and nullable flags, and annotations, plus
 * each element's name, descriptor, annotations and optionality by index. getElementIndex maps a
 * name back to its index.
 */
package serial.kind;

import java.util.List;

public interface SerialDescriptor {
    String getSerialName();

    boolean isInline();

    boolean isNullable();

    com.bumptech.glide.e getKind();

    int getElementsCount();

    SerialDescriptor getElementDescriptor(int index);

    String getElementName(int index);

    List getElementAnnotations(int index);

    int getElementIndex(String name);

    boolean isElementOptional(int index);

    List getAnnotations();
}
