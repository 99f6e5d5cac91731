/*
 * When invoked, writes a fixed game name and tag into two Compose states and writes the id
 * captured at construction into a third. The three writes run in that order on every call, and
 * repeated calls write the same values.
 */
package app.order;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class GameDefaultsAction implements Function0 {
    public final int id;
    public final MutableState gameNameState;
    public final MutableState tagState;
    public final MutableState idState;

    public GameDefaultsAction(int id, MutableState gameNameState, MutableState tagState, MutableState idState) {
        this.id = id;
        this.gameNameState = gameNameState;
        this.tagState = tagState;
        this.idState = idState;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        MutableState gameName = this.gameNameState;
        MutableState tag = this.tagState;
        MutableState selectedId = this.idState;
        gameName.setValue("原神");
        tag.setValue("语音陪玩");
        // Boxing makes the id state hold an Integer object rather than a primitive.
        Integer boxedId = Integer.valueOf(i);
        selectedId.setValue(boxedId);
        return Unit.INSTANCE;
    }
}
