package app.ui

import app.api.Session
import app.api.UserProfile

/** The logged-in user as the screens see it; phone is the account typed at login, kept when the account has no phone. */
fun buildUserProfile(session: Session, phone: String): UserProfile = UserProfile(
    name = session.name,
    balance = session.balance,
    pendingCount = session.pendingCount,
    doingCount = session.doingCount,
    isMember = session.discount < 1.0,
    level = session.level,
    totalSpent = session.totalSpent,
    phone = session.phone.ifEmpty { phone },
    isPlayerAccount = session.isPlayer,
    playerName = session.playerName,
    playerBalance = session.playerBalance,
)
