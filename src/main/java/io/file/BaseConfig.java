/*
 * Empty base class whose two constructors do nothing; the int argument is ignored.
 */
package io.file;

public class BaseConfig {

    public BaseConfig() {
    }

    public BaseConfig(int i) {
    }
}
