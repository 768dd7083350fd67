-- Security: the sample data of the other JAAS login modules (login entries
-- SampleTCLogin and OracleUserLogin of jaas.config). Run it with H2's RunScript
-- after security-schema.sql (see README, "Running").

-- GenericJDBCLoginModule with login.SampleTCLoginConfig (pool TCAuthenticationDB):
-- a user logs in with the password of USERS and gets the WEBLOGICROLE of its ROLE.
DELETE FROM USERS;
DELETE FROM MCAREGROUPS;
INSERT INTO MCAREGROUPS (MCAREROLE, WEBLOGICROLE) VALUES ('CSR', 'CSR');
INSERT INTO MCAREGROUPS (MCAREROLE, WEBLOGICROLE) VALUES ('SUPERVISOR', 'Supervisor');
INSERT INTO USERS (USERNAME, PASSWORD, ROLE) VALUES ('csr2', 'csr2', 'CSR');
INSERT INTO USERS (USERNAME, PASSWORD, ROLE) VALUES ('supervisor', 'supervisor', 'SUPERVISOR');

-- OracleUserLoginModule: a user logs in by connecting to the database as that
-- user, then must be a user of the policy (SEC_FX_USER, KenanFX/arborsv of the
-- sample policy), read through the pool Policy.
CREATE USER IF NOT EXISTS ARBORSV PASSWORD 'arborsv';
