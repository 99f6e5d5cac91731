package app.order;

import C1.o_2;
import M.g0_2;
import P1.a_2;

public final class GameDefaultsAction implements a_2 {
    public final int id;
    public final g0_2 gameNameState;
    public final g0_2 tagState;
    public final g0_2 idState;

    public GameDefaultsAction(int id, g0_2 gameNameState, g0_2 tagState, g0_2 idState) {
        this.id = id;
        this.gameNameState = gameNameState;
        this.tagState = tagState;
        this.idState = idState;
    }

    /**
     * The game name and tag always get the same fixed strings, whatever id is. Only the stored id
     * varies, and it is boxed as an Integer.
     */
    @Override
    public final Object invoke() {
        int i = this.id;
        g0_2 gameName = this.gameNameState;
        g0_2 tag = this.tagState;
        g0_2 selectedId = this.idState;
        gameName.setValue("原神");
        tag.setValue("语音陪玩");
        Integer boxedId = Integer.valueOf(i);
        selectedId.setValue(boxedId);
        return o_2.a;
    }
}
