/*
 * Server-to-client signal to clear world markings, with no fields, sent as one shared instance.
 */
package com.welnoza.hideandseek.common.network;

import com.welnoza.hideandseek.core.ModInit;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class ClearWorldMarkingsS2CPayload implements class_8710 {
    public static ClearWorldMarkingsS2CPayload INSTANCE = new ClearWorldMarkingsS2CPayload();
    public static final class_9154<ClearWorldMarkingsS2CPayload> ID = new class_9154<>(ModInit.id("clear_world_markings"));
    /**
     * Built from INSTANCE, which must be initialized first. Static fields initialize in textual
     * order, so moving INSTANCE below this line would hand the codec null.
     */
    public static final class_9139<class_2540, ClearWorldMarkingsS2CPayload> CODEC = class_9139.method_56431(INSTANCE);

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
