/*
 * Packs a batch of ChunkMarking changes into two parallel arrays, where index i of positions pairs
 * with index i of markings. create flattens a map into those arrays. CODEC writes a count and then
 * each position and marking pair, and its decoder rebuilds arrays of exactly that count.
 * method_56479 returns the ID constant.
 */
package com.welnoza.hideandseek.common.network;

import com.welnoza.hideandseek.common.game.marking.ChunkMarking;
import com.welnoza.hideandseek.core.ModInit;

import java.util.Map;

import net.minecraft.class_1923;
import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record WorldMarkingChangesS2CPayload(class_1923[] positions, ChunkMarking[] markings) implements class_8710 {

    public static final class_9154<WorldMarkingChangesS2CPayload> ID = new class_9154<>(ModInit.id("world_marking_changes"));
    public static final class_9139<class_2540, WorldMarkingChangesS2CPayload> CODEC = class_9139.method_56437((buf, payload) -> {
        class_1923[] positions = payload.positions;
        ChunkMarking[] markings = payload.markings;
        // Only the shorter array's length is written, so extra trailing entries in the longer
        // array are dropped; e.g. 3 positions with 2 markings send 2 pairs.
        int size = Math.min(positions.length, markings.length);
        buf.method_10804(size);
        for(int i = 0; i < size; i++) {
            buf.method_36130(positions[i]);
            // Each marking follows its own position in the buffer, and the decoder below reads in
            // the same interleaved order, so the two sides must change together.
            ChunkMarking.PACKET_CODEC.encode(buf, markings[i]);
        }
    }, buf -> {
        // The count read here sizes both arrays; a count of zero yields two empty arrays and reads
        // nothing more.
        int size = buf.method_10816();
        class_1923[] positions = new class_1923[size];
        ChunkMarking[] markings = new ChunkMarking[size];
        for(int i = 0; i < size; i++) {
            positions[i] = buf.method_36133();
            markings[i] = ChunkMarking.PACKET_CODEC.decode(buf);
        }
        return new WorldMarkingChangesS2CPayload(positions, markings);
    });

    /**
     * The arrays follow the map's own iteration order, and filling both at the same index keeps
     * each key with its value; an empty map gives empty arrays.
     */
    public static WorldMarkingChangesS2CPayload create(Map<class_1923, ChunkMarking> map) {
        int size = map.size();
        class_1923[] positions = new class_1923[size];
        ChunkMarking[] markings = new ChunkMarking[size];
        int i = 0;
        for(Map.Entry<class_1923, ChunkMarking> entry : map.entrySet()) {
            positions[i] = entry.getKey();
            markings[i] = entry.getValue();
            i++;
        }
        return new WorldMarkingChangesS2CPayload(positions, markings);
    }

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
