/*
 * Stand-in for protobuf's EnumLite under the name its generated enums implement: a constant
 * with its wire number.
 */
package app.core;

public interface NumberedEnum {
    int getValue();
}
