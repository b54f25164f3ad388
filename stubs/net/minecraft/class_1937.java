// Stand-in for Minecraft's World (class_1937): a flat overworld. Blocks set in a map over a default column (bedrock,
// stone, dirt, grass at y 63, air above), biomes per area, heightmaps, light, a world border, chunk tickets and entities.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the whole flat world in memory instead of in chunks: block reads fall back to the fixed
 * column unless a block was set, while heightmaps, sky visibility and light are recomputed on
 * every call by scanning the stored blocks, unlike Minecraft, which reads them from chunk data and
 * its light engine; a chunk counts as loaded only through a ticket or a player standing in it.
 */
public abstract class class_1937 implements class_1920 {
    public static final class_5321<class_1937> field_25179 = class_5321.of(class_5321.method_29180(class_2960.method_60656("dimension")), class_2960.method_60656("overworld"));
    static final int BOTTOM_Y = -64;
    static final int SURFACE_Y = 63;
    static final int TOP_Y = 320;

    public final boolean field_9236;
    public final class_5819 field_9229 = new class_5819();
    private final Map<Long, class_2680> blocks = new HashMap<>();
    private final Map<Long, Integer> columnTops = new HashMap<>();
    private final List<BiomeArea> biomes = new ArrayList<>();
    // The biome outside every area set; reading it here registers the biomes before commands look them up.
    private final class_6880<class_1959> defaultBiome = class_1959.PLAINS;
    private final Set<Long> tickets = new HashSet<>();
    private final Map<Long, class_2818> chunks = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final class_2784 worldBorder = new class_2784();
    private final class_8921 tickManager = new class_8921();
    private final class_5455 registryManager = new class_5455();

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public class_5321<class_1937> method_27983() {
        return field_25179;
    }

    public class_2784 method_8621() {
        return this.worldBorder;
    }

    public int method_31607() {
        return BOTTOM_Y;
    }

    public int method_31600() {
        return TOP_Y - 1;
    }

    public int method_8615() {
        return SURFACE_Y;
    }

    public class_8921 method_54719() {
        return this.tickManager;
    }

    public class_5455 method_30349() {
        return this.registryManager;
    }

    public void method_54762(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category) {
        // Sounds are not played by the stand-in.
    }

    // Blocks

    private static long key(int x, int z) {
        return ((long) x << 32) | (z & 0xFFFFFFFFL);
    }

    private static long key(int x, int y, int z) {
        return ((long) (x & 0x3FFFFFF) << 38) | ((long) (z & 0x3FFFFFF) << 12) | (y & 0xFFF);
    }

    public class_2680 method_8320(class_2338 pos) {
        int y = pos.method_10264();
        class_2680 state = this.blocks.get(key(pos.method_10263(), y, pos.method_10260()));
        if(state != null) return state;
        if(y < BOTTOM_Y || y > SURFACE_Y) return class_2246.AIR.method_9564();
        if(y == BOTTOM_Y) return class_2246.field_9987.method_9564();
        if(y == SURFACE_Y) return class_2246.field_10219.method_9564();
        return (y < SURFACE_Y - 3 ? class_2246.STONE : class_2246.DIRT).method_9564();
    }

    /**
     * Only stores the state and raises the column top, with no neighbour updates or block
     * entities, and it returns true even when the state is unchanged, where Minecraft returns
     * false.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        int y = pos.method_10264();
        if(y < BOTTOM_Y || y >= TOP_Y) return false;
        this.blocks.put(key(pos.method_10263(), y, pos.method_10260()), state);
        this.columnTops.merge(key(pos.method_10263(), pos.method_10260()), y, Math::max);
        return true;
    }

    private int columnTop(int x, int z) {
        return Math.max(SURFACE_Y, this.columnTops.getOrDefault(key(x, z), BOTTOM_Y));
    }

    // The y above the highest block that counts for the heightmap type.
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        for(int y = this.columnTop(x, z); y >= BOTTOM_Y; y--) {
            if(type.test(this.method_8320(new class_2338(x, y, z)))) return y + 1;
        }
        return BOTTOM_Y;
    }

    // Biomes

    private record BiomeArea(int minX, int minZ, int maxX, int maxZ, class_6880<class_1959> biome) {
    }

    public void setBiome(int minX, int minZ, int maxX, int maxZ, class_6880<class_1959> biome) {
        this.biomes.add(new BiomeArea(Math.min(minX, maxX), Math.min(minZ, maxZ), Math.max(minX, maxX), Math.max(minZ, maxZ), biome));
    }

    public class_6880<class_1959> method_23753(class_2338 pos) {
        for(int i = this.biomes.size() - 1; i >= 0; i--) {
            BiomeArea area = this.biomes.get(i);
            if(pos.method_10263() >= area.minX() && pos.method_10263() <= area.maxX() && pos.method_10260() >= area.minZ() && pos.method_10260() <= area.maxZ()) {
                return area.biome();
            }
        }
        return this.defaultBiome;
    }

    // Light

    @Override
    public boolean method_8311(class_2338 pos) {
        int top = this.columnTop(pos.method_10263(), pos.method_10260());
        for(int y = pos.method_10264(); y <= top; y++) {
            if(this.method_8320(new class_2338(pos.method_10263(), y, pos.method_10260())).method_26204().opaque()) return false;
        }
        return true;
    }

    // Sky light is 15 where the sky is visible, block light is a block's luminance; both lose 1 per step through non-opaque blocks.
    @Override
    public int method_8314(class_1944 type, class_2338 pos) {
        boolean sky = type == class_1944.field_9284;
        if(!sky && this.blocks.values().stream().noneMatch(state -> state.method_26204().luminance() > 0)) return 0;
        int best = 0;
        Set<class_2338> visited = new HashSet<>(List.of(pos));
        ArrayDeque<class_2338> queue = new ArrayDeque<>(List.of(pos));
        for(int depth = 0; depth < 15 && !queue.isEmpty() && best < 15 - depth; depth++) {
            ArrayDeque<class_2338> next = new ArrayDeque<>();
            for(class_2338 current : queue) {
                class_2248 block = this.method_8320(current).method_26204();
                if(!sky) best = Math.max(best, block.luminance() - depth);
                if(depth > 0 && block.opaque()) continue;
                if(sky && this.method_8311(current)) return 15 - depth;
                int x = current.method_10263(), y = current.method_10264(), z = current.method_10260();
                for(class_2338 neighbor : List.of(new class_2338(x + 1, y, z), new class_2338(x - 1, y, z), new class_2338(x, y + 1, z),
                        new class_2338(x, y - 1, z), new class_2338(x, y, z + 1), new class_2338(x, y, z - 1))) {
                    if(visited.add(neighbor)) next.add(neighbor);
                }
            }
            queue = next;
        }
        return best;
    }

    // Chunks: a chunk is loaded once a ticket was added for it or a player is in it.

    void addTicket(int chunkX, int chunkZ) {
        this.tickets.add(key(chunkX, chunkZ));
    }

    public boolean method_8393(int chunkX, int chunkZ) {
        if(this.tickets.contains(key(chunkX, chunkZ))) return true;
        for(class_1657 player : this.method_18456()) {
            if(player.method_31477() >> 4 == chunkX && player.method_31479() >> 4 == chunkZ) return true;
        }
        return false;
    }

    /**
     * The status argument is ignored, and every call returns the same cached chunk object for a
     * position; with create true it also adds a ticket, so the chunk counts as loaded from then
     * on.
     */
    public class_2791 method_8402(int chunkX, int chunkZ, class_2806 status, boolean create) {
        if(!create && !this.method_8393(chunkX, chunkZ)) return null;
        if(create) this.addTicket(chunkX, chunkZ);
        return this.chunks.computeIfAbsent(key(chunkX, chunkZ), k -> new class_2818(this, new class_1923(chunkX, chunkZ)));
    }

    // Entities

    public boolean method_8649(class_1297 entity) {
        if(this.entities.contains(entity)) return false;
        entity.world = this;
        return this.entities.add(entity);
    }

    public void removeEntity(class_1297 entity) {
        this.entities.remove(entity);
    }

    List<class_1297> entities() {
        return this.entities;
    }

    public List<? extends class_1657> method_18456() {
        List<class_1657> players = new ArrayList<>();
        for(class_1297 entity : this.entities) {
            if(entity instanceof class_1657 player) players.add(player);
        }
        return players;
    }
}
