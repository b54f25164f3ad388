// The start: plays Fabric Loader and a Minecraft server with one local client in one JVM, driven by typed lines.
package net.fabricmc.loader;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import com.welnoza.hideandseek.client.screen.HiderHidingScreen;
import com.welnoza.hideandseek.client.screen.HiderSeekingScreen;
import com.welnoza.hideandseek.client.screen.PlayPowerupScreen;
import com.welnoza.hideandseek.client.screen.PowerupRewardScreen;
import com.welnoza.hideandseek.client.screen.QueueScreen;
import com.welnoza.hideandseek.client.screen.SeekerSeekingScreen;
import com.welnoza.hideandseek.core.ModRegistries;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientChunkEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientWorldEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientLoginConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.SpecialGuiElementRegistry;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.registry.DynamicRegistries;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1308;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_11239;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_3449;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_2806;
import net.minecraft.class_2818;
import net.minecraft.class_3264;
import net.minecraft.class_332;
import net.minecraft.class_329;
import net.minecraft.class_3300;
import net.minecraft.class_339;
import net.minecraft.class_437;
import net.minecraft.class_4597;
import net.minecraft.class_634;
import net.minecraft.class_635;
import net.minecraft.class_638;
import net.minecraft.class_640;
import net.minecraft.class_742;
import net.minecraft.class_745;
import net.minecraft.class_746;
import net.minecraft.class_7157;
import net.minecraft.class_7225;
import net.minecraft.class_7733;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8089;
import net.minecraft.class_8103;
import net.minecraft.class_8110;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

import org.ladysnake.cca.api.v3.entity.EntityComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentInitializer;
import org.ladysnake.cca.api.v3.world.WorldComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.world.WorldComponentInitializer;

public final class Start {
    private static boolean modsLoaded;

    public final MinecraftServer server = new MinecraftServer();
    public final class_3218 world = new class_3218(this.server);
    public final class_310 client = class_310.method_1551();
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    // Every payload sent to a player, in order, as it was decoded on arrival.
    public final List<Sent> sent = new ArrayList<>();
    private final PrintStream out;
    // The world folder whose components.json holds the world's components (null: nothing is loaded or saved).
    private final Path worldFolder;
    // Chunks of the client world loaded so far, as longs; the client loads those within VIEW_DISTANCE of its player.
    private final Set<Long> clientChunks = new HashSet<>();
    private static final int VIEW_DISTANCE = 8;

    public record Sent(class_3222 player, class_8710 payload) {
    }

    public Start(PrintStream out) {
        this(out, null);
    }

    public Start(PrintStream out, Path worldFolder) {
        this.out = out;
        this.worldFolder = worldFolder;
        loadMods();
        DynamicRegistries.load();
        this.server.setOverworld(this.world);
        WorldComponentFactoryRegistry.INSTANCE.attach(this.world);
        this.load();
        // Commands are registered with the ALL environment here, whereas a running game passes
        // DEDICATED or INTEGRATED.
        CommandRegistrationCallback.EVENT.invoker().register(this.dispatcher, class_7157.of(class_7225.class_7874.global()), class_2170.class_5364.ALL);
        this.registerVanillaCommands(class_7157.of(class_7225.class_7874.global()));
        ServerPlayNetworking.delivery = (player, payload) -> {
            this.sent.add(new Sent(player, payload));
            this.out.println("-> " + player.method_7334().getName() + " " + payload.method_56479().id() + " " + payload);
            if (this.client.field_1724 != null && player.method_5667().equals(this.client.field_1724.method_5667())) {
                ClientPlayNetworking.receive(payload);
            }
        };
        ClientPlayNetworking.delivery = payload -> {
            class_3222 player = this.localPlayer();
            if (player != null) {
                ServerPlayNetworking.receive(player, payload);
            }
        };
        class_638 clientWorld = new class_638();
        clientWorld.source = this.world;
        this.client.field_1724 = null;
        this.client.method_1507(null);
        this.client.setNetworkHandler(new class_634());
        ClientLoginConnectionEvents.DISCONNECT.invoker().onLoginDisconnect(new class_635(), this.client);
        ClientLoginConnectionEvents.INIT.invoker().onLoginStart(new class_635(), this.client);
        this.client.field_1687 = clientWorld;
        ClientWorldEvents.AFTER_CLIENT_WORLD_CHANGE.invoker().afterWorldChange(this.client, clientWorld);
    }

    // Reads fabric.mod.json and calls its entry points once per JVM: main, cardinal-components, client.
    private static synchronized void loadMods() {
        if (modsLoaded) {
            return;
        }
        modsLoaded = true;
        class_7923.bootstrap();
        JsonObject entrypoints = readModJson().getAsJsonObject("entrypoints");
        for (Object entrypoint : entrypoints(entrypoints, "main")) {
            ((ModInitializer) entrypoint).onInitialize();
        }
        for (Object entrypoint : entrypoints(entrypoints, "cardinal-components")) {
            if (entrypoint instanceof WorldComponentInitializer initializer) {
                initializer.registerWorldComponentFactories(WorldComponentFactoryRegistry.INSTANCE);
            }
            if (entrypoint instanceof EntityComponentInitializer initializer) {
                initializer.registerEntityComponentFactories(EntityComponentFactoryRegistry.INSTANCE);
            }
        }
        for (Object entrypoint : entrypoints(entrypoints, "client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
        ResourceManagerHelper.get(class_3264.field_14188).reload(class_3300.BLANK);
    }

    static JsonObject readModJson() {
        try (var in = Start.class.getResourceAsStream("/fabric.mod.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read fabric.mod.json", e);
        }
    }

    static List<Object> entrypoints(JsonObject entrypoints, String name) {
        List<Object> instances = new ArrayList<>();
        if (entrypoints.has(name)) {
            for (JsonElement className : entrypoints.getAsJsonArray(name)) {
                try {
                    instances.add(Class.forName(className.getAsString()).getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create entry point " + className, e);
                }
            }
        }
        return instances;
    }

    // Connects a player; the first one is the local client's player.
    public class_3222 connect(String name) {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        class_3222 player = new class_3222(this.world, name, uuid);
        // Every player spawns over block column 0, 0 here, unlike the game, which places them at
        // the world spawn.
        player.method_5814(0.5, this.world.method_8624(net.minecraft.class_2902.class_2903.field_13202, 0, 0), 0.5);
        this.world.method_8649(player);
        this.server.getPlayers().add(player);
        class_638 clientWorld = this.client.field_1687;
        class_742 clientPlayer;
        if (this.client.field_1724 == null) {
            clientPlayer = this.client.field_1724 = new class_746(clientWorld, player.method_7334(), this.client.method_1562());
        } else {
            clientPlayer = new class_745(clientWorld, player.method_7334());
        }
        clientWorld.method_18456().add(clientPlayer);
        this.client.method_1562().addPlayerListEntry(new class_640(player.method_7334()));
        // The PacketSender given has no methods here, while Fabric's can send packets back over
        // the joining connection.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, new PacketSender() {}, this.server);
        return player;
    }

    // Disconnects a player as the server does: the event fires, then the player leaves the server, the world and the client's world.
    public void disconnect(String name) {
        class_3222 player = this.player(name);
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, this.server);
        this.server.getPlayers().remove(player);
        this.world.removeEntity(player);
        this.client.field_1687.method_18456().removeIf(clientPlayer -> clientPlayer.method_5667().equals(player.method_5667()));
        if (player == this.localPlayer()) {
            this.client.field_1724 = null;
        }
    }

    public class_3222 player(String name) {
        return this.server.getPlayer(name);
    }

    public class_3222 localPlayer() {
        return this.client.field_1724 == null ? null : this.server.getPlayer(this.client.field_1724.method_7334().getName());
    }

    // Runs a command line (without the slash) as a player, or as the console when player is null; returns its result or throws its syntax error.
    public int command(class_3222 player, String line) throws CommandSyntaxException {
        class_2168 source = player == null ? class_2168.console(this.server) : class_2168.of(this.server, player);
        return this.dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, source);
    }

    // Advances the server, then the client, by the given number of ticks.
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // A server tick here is only the world components' tick; the game also ticks entities
            // and fires Fabric's server tick events.
            WorldComponentFactoryRegistry.INSTANCE.tick(this.world);
            for (class_742 clientPlayer : this.client.field_1687.method_18456()) {
                class_3222 player = this.server.getPlayer(clientPlayer.method_7334().getName());
                if (player != null) {
                    // Client copies take the server position directly each tick, where the game
                    // moves them from movement packets.
                    clientPlayer.method_5814(player.method_23317(), player.method_23318(), player.method_23321());
                }
            }
            this.loadClientChunks();
            // Only END_WORLD_TICK fires here; Fabric also fires START_WORLD_TICK and the
            // START_CLIENT_TICK and END_CLIENT_TICK events on each client tick.
            ClientTickEvents.END_WORLD_TICK.invoker().onEndTick(this.client.field_1687);
            if (this.client.field_1755 != null) {
                this.client.field_1755.method_25393();
            }
        }
    }

    // Loads the client world's chunks within VIEW_DISTANCE of the local player as they come into range.
    private void loadClientChunks() {
        class_638 clientWorld = this.client.field_1687;
        if (this.client.field_1724 == null) {
            return;
        }
        int centerX = this.client.field_1724.method_31477() >> 4;
        int centerZ = this.client.field_1724.method_31479() >> 4;
        for (int x = centerX - VIEW_DISTANCE; x <= centerX + VIEW_DISTANCE; x++) {
            for (int z = centerZ - VIEW_DISTANCE; z <= centerZ + VIEW_DISTANCE; z++) {
                // Chunks are only ever added to the set, so ClientChunkEvents.CHUNK_UNLOAD never
                // fires, unlike the game when the player moves away.
                if (this.clientChunks.add(class_1923.toLong(x, z))) {
                    ClientChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(clientWorld, (class_2818) clientWorld.method_8402(x, z, class_2806.field_12794, true));
                }
            }
        }
    }

    // Writes each world component (writeData) under its key's id into the world folder's components.json, as NBT in JSON text.
    public void save() {
        if (this.worldFolder == null) {
            return;
        }
        // The components are written as JSON text here, not as the binary NBT that the game's save
        // files use.
        class_2487 nbt = new class_2487();
        WorldComponentFactoryRegistry.INSTANCE.components(this.world).forEach((id, component) -> {
            class_11372 view = new class_11372();
            component.writeData(view);
            nbt.put(id.toString(), view.getNbt());
        });
        try {
            Files.createDirectories(this.worldFolder);
            Files.writeString(this.worldFolder.resolve("components.json"), toJson(nbt).toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Reads the world components saved in the world folder back (readData), if there are any.
    private void load() {
        Path file = this.worldFolder == null ? null : this.worldFolder.resolve("components.json");
        if (file == null || !Files.exists(file)) {
            return;
        }
        try {
            class_2487 nbt = (class_2487) fromJson(JsonParser.parseString(Files.readString(file)));
            WorldComponentFactoryRegistry.INSTANCE.components(this.world).forEach((id, component) -> {
                if (nbt.get(id.toString()) instanceof class_2487 data) {
                    component.readData(new class_11368(data));
                }
            });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonElement toJson(Object nbt) {
        if (nbt instanceof class_2487 compound) {
            JsonObject json = new JsonObject();
            compound.entries().forEach((key, value) -> json.add(key, toJson(value)));
            return json;
        }
        if (nbt instanceof List<?> list) {
            JsonArray json = new JsonArray();
            list.forEach(value -> json.add(toJson(value)));
            return json;
        }
        // NBT number types are not kept: a byte, an int and a double all become plain JSON
        // numbers.
        return nbt instanceof Number n ? new JsonPrimitive(n) : nbt instanceof Boolean b ? new JsonPrimitive(b) : new JsonPrimitive((String) nbt);
    }

    private static Object fromJson(JsonElement json) {
        if (json instanceof JsonObject object) {
            class_2487 compound = new class_2487();
            object.entrySet().forEach(entry -> compound.put(entry.getKey(), fromJson(entry.getValue())));
            return compound;
        }
        if (json instanceof JsonArray array) {
            List<Object> list = new ArrayList<>();
            array.forEach(element -> list.add(fromJson(element)));
            return list;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        // Numbers come back as the Number Gson parses, not as the NBT type that was saved.
        return primitive.isNumber() ? primitive.getAsNumber() : primitive.isBoolean() ? primitive.getAsBoolean() : primitive.getAsString();
    }

    // Opens a screen on the local client, standing in for the player-list (Tab) key.
    public void open(class_437 screen) {
        this.client.method_1507(screen);
    }

    // Presses the widget (or selects the tab) of the open screen whose label is the given text; false if there is none.
    public boolean press(String label) {
        class_437 screen = this.client.field_1755;
        if (screen == null) {
            return false;
        }
        for (class_339 widget : List.copyOf(screen.children())) {
            for (int i = 0; widget instanceof class_8089 tabs && i < tabs.method_71284().size(); i++) {
                if (tabs.method_71284().get(i).method_48610().getString().equals(label)) {
                    tabs.method_48987(i, true);
                    return true;
                }
            }
            if (widget.field_22764 && widget.field_22763 && widget.method_25369().getString().equals(label)) {
                return widget.method_25402(widget.method_46426() + widget.method_25368() / 2.0, widget.method_46427() + widget.method_25364() / 2.0, 0);
            }
        }
        return false;
    }

    // What the open screen and the HUD draw, as lines of text.
    public List<String> draw() {
        var window = this.client.method_22683();
        class_332 ctx = new class_332(window.method_4486(), window.method_4502());
        new class_329().render(ctx, ignoreFreeze -> 1.0F);
        if (this.client.field_1755 != null) {
            this.client.field_1755.method_25394(ctx, -1, -1, 0);
        }
        // The special elements (3D models) go to the renderer registered for their class.
        class_4597.class_4598 vertexConsumers = new class_4597.class_4598();
        for (SpecialGuiElementRegistry.Factory factory : SpecialGuiElementRegistry.factories()) {
            class_11239<?> renderer = factory.createSpecialRenderer(() -> vertexConsumers);
            ctx.field_59826.specialElements.stream().filter(renderer.method_70903()::isInstance).forEach(renderer::render);
        }
        return ctx.drawnText;
    }

    // A player uses (right-clicks) an entity with the main hand: UseEntityCallback, as Minecraft fires it.
    public class_1269 use(class_3222 player, class_3222 target) {
        return UseEntityCallback.EVENT.invoker().interact(player, this.world, class_1268.field_5808, target, null);
    }

    // A player breaks a block: AttackBlockCallback as the hit starts, PlayerBlockBreakEvents.BEFORE, then the block goes; false if cancelled.
    public boolean breakBlock(class_3222 player, class_2338 pos) {
        // The direction is always UP and the block entity always null here; the game passes the
        // face that was hit and the block's entity.
        if (AttackBlockCallback.EVENT.invoker().interact(player, this.world, class_1268.field_5808, pos, class_2350.UP) != class_1269.field_5811
                || !PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(this.world, player, pos, this.world.method_8320(pos), null)) {
            return false;
        }
        // The block turns to air with no drops, and no after-break event fires, unlike a real
        // break.
        return this.world.method_8501(pos, class_7923.field_41175.get(class_2960.method_60656("air")).method_9564());
    }

    // A player takes damage of a type (out_of_world and generic_kill bypass invulnerability): ALLOW_DAMAGE, the health loss,
    // then ALLOW_DEATH at 0 health (a vetoed death keeps the health its listeners set); false if the damage was vetoed.
    public boolean damage(class_3222 player, float amount, String type) {
        boolean bypasses = type.equals("out_of_world") || type.equals("generic_kill");
        class_1282 source = new class_1282(new class_8110(type, bypasses ? Set.of(class_8103.field_42242) : Set.of()), null);
        if (!ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(player, source, amount)) {
            return false;
        }
        // The amount comes off health as given, with none of the armor, enchantment or
        // invulnerability-time reduction of the game's damage code.
        player.method_6033(player.method_6032() - amount);
        // A death is only printed; the player stays in the world and is not respawned, unlike the
        // game.
        if (player.method_6032() <= 0 && ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(player, source, amount)) {
            this.out.println(player.method_7334().getName() + " died");
        }
        return true;
    }

    // Clicks a point of the open screen with the left button; false if nothing there took the click.
    public boolean click(double x, double y) {
        return this.client.field_1755 != null && this.client.field_1755.method_25402(x, y, 0);
    }

    // The vanilla commands that feed the mod its input: tp, setblock, summon, fillbiome, place structure with the box's two corners, and op.
    private void registerVanillaCommands(class_7157 registryAccess) {
        // Only the absolute tp <target> <x> <y> <z> form exists; vanilla tp also takes relative
        // coordinates, several targets and a destination entity.
        this.dispatcher.register(class_2170.method_9247("tp")
                .then(class_2170.method_9244("target", class_2186.method_9305())
                        .then(class_2170.method_9244("x", FloatArgumentType.floatArg())
                                .then(class_2170.method_9244("y", FloatArgumentType.floatArg())
                                        .then(class_2170.method_9244("z", FloatArgumentType.floatArg())
                                                .executes(ctx -> {
                                                    class_2186.method_9315(ctx, "target").method_5814(FloatArgumentType.getFloat(ctx, "x"), FloatArgumentType.getFloat(ctx, "y"), FloatArgumentType.getFloat(ctx, "z"));
                                                    return 1;
                                                }))))));
        // The block argument takes an id only; vanilla setblock also takes block state properties,
        // NBT and a destroy, keep or replace mode.
        this.dispatcher.register(class_2170.method_9247("setblock")
                .then(class_2170.method_9244("x", IntegerArgumentType.integer())
                        .then(class_2170.method_9244("y", IntegerArgumentType.integer())
                                .then(class_2170.method_9244("z", IntegerArgumentType.integer())
                                        .then(class_2170.method_9244("block", class_7733.method_45603(registryAccess, class_7924.field_41254))
                                                .executes(ctx -> {
                                                    class_2338 pos = new class_2338(IntegerArgumentType.getInteger(ctx, "x"), IntegerArgumentType.getInteger(ctx, "y"), IntegerArgumentType.getInteger(ctx, "z"));
                                                    return this.world.method_8501(pos, class_7733.method_45602(ctx, "block", class_7924.field_41254).comp_349().method_9564()) ? 1 : 0;
                                                }))))));
        // Coordinates are required here; vanilla summon makes them optional and also takes NBT.
        this.dispatcher.register(class_2170.method_9247("summon")
                .then(class_2170.method_9244("entity", class_7733.method_45603(registryAccess, class_7924.ENTITY_TYPE))
                        .then(class_2170.method_9244("x", FloatArgumentType.floatArg())
                                .then(class_2170.method_9244("y", FloatArgumentType.floatArg())
                                        .then(class_2170.method_9244("z", FloatArgumentType.floatArg())
                                                .executes(ctx -> {
                                                    @SuppressWarnings("unchecked")
                                                    class_1308 mob = new class_1308((class_1299<? extends class_1308>) class_7733.method_45602(ctx, "entity", class_7924.ENTITY_TYPE).comp_349(), this.world);
                                                    mob.method_5814(FloatArgumentType.getFloat(ctx, "x"), FloatArgumentType.getFloat(ctx, "y"), FloatArgumentType.getFloat(ctx, "z"));
                                                    return this.world.method_8649(mob) ? 1 : 0;
                                                }))))));
        // Only x and z bounds are taken; vanilla fillbiome takes two full block positions and an
        // optional replace filter.
        this.dispatcher.register(class_2170.method_9247("fillbiome")
                .then(class_2170.method_9244("x1", IntegerArgumentType.integer())
                        .then(class_2170.method_9244("z1", IntegerArgumentType.integer())
                                .then(class_2170.method_9244("x2", IntegerArgumentType.integer())
                                        .then(class_2170.method_9244("z2", IntegerArgumentType.integer())
                                                .then(class_2170.method_9244("biome", class_7733.method_45603(registryAccess, class_7924.BIOME))
                                                        .executes(ctx -> {
                                                            this.world.setBiome(IntegerArgumentType.getInteger(ctx, "x1"), IntegerArgumentType.getInteger(ctx, "z1"), IntegerArgumentType.getInteger(ctx, "x2"),
                                                                    IntegerArgumentType.getInteger(ctx, "z2"), class_7733.method_45602(ctx, "biome", class_7924.BIOME));
                                                            return 1;
                                                        })))))));
        // This place structure takes the two corners of a box; vanilla's takes a structure id and
        // an optional position.
        this.dispatcher.register(class_2170.method_9247("place").then(class_2170.method_9247("structure")
                .then(class_2170.method_9244("x1", IntegerArgumentType.integer())
                        .then(class_2170.method_9244("y1", IntegerArgumentType.integer())
                                .then(class_2170.method_9244("z1", IntegerArgumentType.integer())
                                        .then(class_2170.method_9244("x2", IntegerArgumentType.integer())
                                                .then(class_2170.method_9244("y2", IntegerArgumentType.integer())
                                                        .then(class_2170.method_9244("z2", IntegerArgumentType.integer())
                                                                .executes(ctx -> {
                                                                    int x1 = IntegerArgumentType.getInteger(ctx, "x1"), y1 = IntegerArgumentType.getInteger(ctx, "y1"), z1 = IntegerArgumentType.getInteger(ctx, "z1");
                                                                    int x2 = IntegerArgumentType.getInteger(ctx, "x2"), y2 = IntegerArgumentType.getInteger(ctx, "y2"), z2 = IntegerArgumentType.getInteger(ctx, "z2");
                                                                    this.world.method_27056().place(new class_3449(new class_2338(Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2)),
                                                                            new class_2338(Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2))));
                                                                    return 1;
                                                                })))))))));
        this.dispatcher.register(class_2170.method_9247("op").requires(source -> source.method_9259(3))
                .then(class_2170.method_9244("targets", class_2186.method_9308())
                        .executes(ctx -> {
                            class_2186.method_9312(ctx, "targets").forEach(player -> this.server.getOperators().add(player.method_5667()));
                            return class_2186.method_9312(ctx, "targets").size();
                        })));
    }

    // The mod's screens by name: queue, hider_hiding, hider_seeking, seeker_seeking, powerup_reward, play_powerup <powerup id>.
    private static class_437 screen(String name) {
        String[] words = name.split(" ");
        return switch (words[0]) {
            case "queue" -> new QueueScreen();
            case "hider_hiding" -> new HiderHidingScreen();
            case "hider_seeking" -> new HiderSeekingScreen();
            case "seeker_seeking" -> new SeekerSeekingScreen();
            case "powerup_reward" -> new PowerupRewardScreen();
            case "play_powerup" -> new PlayPowerupScreen(ModRegistries.POWERUP.get(class_2960.method_60654(words[1])));
            default -> throw new IllegalArgumentException("No screen " + name);
        };
    }

    // The second mode: runs the fabric-datagen entry points into the given resource folder; returns the provider names.
    public static List<String> datagen(Path dir) {
        loadMods();
        JsonObject modJson = readModJson();
        List<String> names = new ArrayList<>();
        for (Object entrypoint : entrypoints(modJson.getAsJsonObject("entrypoints"), "fabric-datagen")) {
            names.addAll(FabricDataGenerator.run((DataGeneratorEntrypoint) entrypoint, modJson.get("id").getAsString(), dir));
        }
        return names;
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("datagen")) {
            datagen(Path.of(args.length > 1 ? args[1] : "src/main/resources")).forEach(name -> System.out.println("ran " + name));
            return;
        }
        Start start = new Start(System.out, Path.of(args.length > 0 ? args[0] : "run/world"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.equals("quit")) {
                break;
            }
            try {
                start.run(line);
            } catch (CommandSyntaxException e) {
                System.out.println("! " + e.getMessage());
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
        }
        // Components are saved only here, at the end of input, or on a save line; the game also
        // saves on its own at intervals.
        start.save();
    }

    // One typed line: connect <name> | disconnect <name> | as <name|console> <command> | tick [n] | open <screen> | press <label> | click <x> <y> | show | save
    //   | use <player> <target> | break <player> <x> <y> <z> | damage <player> <amount> [type]
    public void run(String line) throws CommandSyntaxException {
        String[] words = line.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "connect" -> this.connect(rest);
            case "disconnect" -> this.disconnect(rest);
            case "as" -> {
                String[] parts = rest.split(" ", 2);
                class_3222 player = parts[0].equals("console") ? null : this.player(parts[0]);
                if (player == null && !parts[0].equals("console")) {
                    throw new IllegalArgumentException("No player " + parts[0]);
                }
                this.out.println("= " + this.command(player, parts[1]));
            }
            case "tick" -> this.tick(rest.isEmpty() ? 1 : Integer.parseInt(rest));
            case "open" -> this.open(screen(rest));
            case "press" -> this.out.println(this.press(rest) ? "pressed " + rest : "! no button " + rest);
            case "click" -> this.out.println(this.click(Double.parseDouble(rest.split(" ")[0]), Double.parseDouble(rest.split(" ")[1])) ? "clicked " + rest : "! nothing at " + rest);
            case "show" -> this.draw().forEach(text -> this.out.println("| " + text));
            case "use" -> this.out.println("= " + this.use(this.player(rest.split(" ")[0]), this.player(rest.split(" ")[1])));
            case "break" -> {
                String[] parts = rest.split(" ");
                this.out.println(this.breakBlock(this.player(parts[0]), new class_2338(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]))) ? "broken" : "! not broken");
            }
            case "damage" -> {
                String[] parts = rest.split(" ");
                class_3222 player = this.player(parts[0]);
                this.out.println((this.damage(player, Float.parseFloat(parts[1]), parts.length > 2 ? parts[2] : "generic") ? "= health " : "! no damage, health ") + player.method_6032());
            }
            case "save" -> this.save();
            default -> this.out.println("! unknown line: " + line);
        }
    }
}
