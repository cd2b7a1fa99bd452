/*
 * Stateless serializable value class that exposes one shared INSTANCE.
 */
package app.core;

import java.io.Serializable;

/**
 * 可序列化的单例值。
 */
public final class UnitValue2 implements Serializable {

    public static final UnitValue2 INSTANCE = new UnitValue2();
}
