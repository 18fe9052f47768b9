/*
 * Models a scene-creation request as a tree: a request holds rules, each rule holds actions, each
 * action holds one command, and the request may also hold a list of events. Moshi serializes every
 * level to JSON through generated adapters, and Android carries every level in a Parcel. At each
 * level, writeToParcel writes the fields in a fixed order, and the private Parcel constructor
 * reads them back in that same order. A child is written inline through its own writeToParcel and
 * read back through its CREATOR. Any change to field order or types must therefore be made
 * identically on both sides.
 */
package cn.daltalin.android.rn.ld_common.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateSceneReq(
    var id: Int? = null,
    var name: String = "",
    var userId: String? = null,
    var houseId: String? = null,
    var description: String = "",
    var mode: String = "LOCAL",
    var gwid: String? = null,
    var tag: String = "DEFAULT",
    var rules: MutableList<Rule> = mutableListOf(),
    var events: MutableList<Event>? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. The nullable id comes first as
     * a presence flag, then the value only if the flag is nonzero. For example, id 5 is stored as
     * 1,5 and null as 0. Each !! throws a NullPointerException if the parcel holds null where a
     * non-null string is expected.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        mutableListOf<Rule>().apply { repeat(parcel.readInt()) { add(Rule.CREATOR.createFromParcel(parcel)) } },
        if (parcel.readInt() != 0) {
            // This branch runs only when the events presence flag was nonzero. It reads the
            // element count, then that many Events in sequence.
            mutableListOf<Event>().apply { repeat(parcel.readInt()) { add(Event.CREATOR.createFromParcel(parcel)) } }
        } else null
    )

    /**
     * Mirrors the Parcel constructor field for field. Reordering anything here without changing
     * the constructor shifts every later read onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        parcel.writeString(name)
        parcel.writeString(userId)
        parcel.writeString(houseId)
        parcel.writeString(description)
        parcel.writeString(mode)
        parcel.writeString(gwid)
        parcel.writeString(tag)

        // Rules
        parcel.writeInt(rules.size)
        // Rules are written back to back after their count, with no per-item marker, so the reader
        // relies entirely on that count.
        for (r in rules) r.writeToParcel(parcel, flags)

        // Events
        parcel.writeInt(events?.let { 1 } ?: 0)
        if (events != null) {
            // events is a mutable property, so Kotlin cannot smart-cast it after the null check
            // and !! is needed to reach it.
            parcel.writeInt(events!!.size)
            for (e in events!!) e.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no level of this tree holds file descriptors.
     */
    override fun describeContents(): Int = 0

    @JsonClass(generateAdapter = true)
    data class Rule(
        var id: Int? = null,
        var mode: String = "LOCAL",
        var actions: MutableList<Action> = mutableListOf()
    ) : Parcelable {
        /**
         * Reads the id flag and value, then mode, then the action count followed by each Action,
         * matching the order in Rule.writeToParcel.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString()!!,
            mutableListOf<Action>().apply { repeat(parcel.readInt()) { add(Action.CREATOR.createFromParcel(parcel)) } }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id!!)
            }
            parcel.writeString(mode)
            parcel.writeInt(actions.size)
            for (a in actions) a.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        @JsonClass(generateAdapter = true)
        data class Action(
            var type: String? = "device-action",
            var did: String = "",
            var delay: Int = 0,
            var sort: Int = 0,
            val cmd: Cmd = Cmd()
        ) : Parcelable {
            /**
             * type is nullable and read without !!, while did must be non-null. The nested Cmd is
             * read last because writeToParcel writes it last.
             */
            private constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                Cmd.CREATOR.createFromParcel(parcel)
            )

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(type)
                dest.writeString(did)
                dest.writeInt(delay)
                dest.writeInt(sort)
                cmd.writeToParcel(dest, flags)
            }

            override fun describeContents(): Int = 0

            @JsonClass(generateAdapter = true)
            data class Cmd(
                var type: String? = "property-write",
                var did: String = "",
                var siid: Int = 0,
                var piid: Int = 0,
                var value: Int = 0
            ) : Parcelable {
                /**
                 * Reads two strings and three ints in the same order Cmd.writeToParcel writes
                 * them. Cmd has no nested objects, so it ends the chain.
                 */
                private constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(type)
                    dest.writeString(did)
                    dest.writeInt(siid)
                    dest.writeInt(piid)
                    dest.writeInt(value)
                }

                override fun describeContents(): Int = 0

                /**
                 * A named companion object compiles to a static field called CREATOR, which is the
                 * name Android looks up when it recreates a Parcelable.
                 */
                companion object CREATOR : Parcelable.Creator<Cmd> {
                    override fun createFromParcel(parcel: Parcel): Cmd = Cmd(parcel)
                    override fun newArray(size: Int): Array<Cmd?> = arrayOfNulls(size)
                }
            }

            companion object CREATOR : Parcelable.Creator<Action> {
                override fun createFromParcel(parcel: Parcel): Action = Action(parcel)
                override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
            }
        }

        companion object CREATOR : Parcelable.Creator<Rule> {
            override fun createFromParcel(parcel: Parcel): Rule = Rule(parcel)
            override fun newArray(size: Int): Array<Rule?> = arrayOfNulls(size)
        }
    }

    @JsonClass(generateAdapter = true)
    data class Event(
        var id: Int? = null
    ) : Parcelable {
        /**
         * An Event holds only the optional id, stored as a presence flag followed by the value
         * when one is present.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id!!)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Event> {
            override fun createFromParcel(parcel: Parcel): Event = Event(parcel)
            override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
        }
    }

    /**
     * This is the entry point for reading the whole tree. It hands off to the private constructor,
     * which then pulls in the nested rules and events through their own creators.
     */
    companion object CREATOR : Parcelable.Creator<CreateSceneReq> {
        override fun createFromParcel(parcel: Parcel): CreateSceneReq = CreateSceneReq(parcel)
        override fun newArray(size: Int): Array<CreateSceneReq?> = arrayOfNulls(size)
    }
}
