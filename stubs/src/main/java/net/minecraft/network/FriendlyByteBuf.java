// Stand-in for net.minecraft.network.FriendlyByteBuf: a netty ByteBuf wrapper with the game's write/read helpers.
package net.minecraft.network;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf {
	// NBT does not cross a real wire here: a written tag is parked under an id and the id is written.
	private static final Map<Integer, CompoundTag> PARKED_TAGS = new ConcurrentHashMap<>();
	private static final AtomicInteger NEXT_TAG = new AtomicInteger(1);
	private final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}

	// stand-in accessor: the wrapped netty buffer
	public ByteBuf unwrap() {
		return source;
	}

	public FriendlyByteBuf writeInt(int value) {
		source.writeInt(value);
		return this;
	}

	public int readInt() {
		return source.readInt();
	}

	public FriendlyByteBuf m_130064_(BlockPos pos) {
		source.writeInt(pos.m_123341_());
		source.writeInt(pos.m_123342_());
		source.writeInt(pos.m_123343_());
		return this;
	}

	public BlockPos m_130135_() {
		return new BlockPos(source.readInt(), source.readInt(), source.readInt());
	}

	public FriendlyByteBuf m_130079_(CompoundTag tag) {
		if (tag == null) {
			source.writeInt(0);
		} else {
			int id = NEXT_TAG.getAndIncrement();
			PARKED_TAGS.put(id, tag.m_6426_());
			source.writeInt(id);
		}
		return this;
	}

	public CompoundTag m_130260_() {
		int id = source.readInt();
		// A parked tag is removed when read, so reading the same bytes again gives null, unlike
		// real NBT.
		return id == 0 ? null : PARKED_TAGS.remove(id);
	}
}
